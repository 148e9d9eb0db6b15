// Stand-in for Minecraft: who runs a command, with which permission, and where its output goes.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class CommandSourceStack {
    private final CommandSource source;
    private final int permissionLevel;
    private final MinecraftServer server;
    private final boolean silent;

    public CommandSourceStack(CommandSource source, int permissionLevel, MinecraftServer server, boolean silent) {
        this.source = source;
        this.permissionLevel = permissionLevel;
        this.server = server;
        this.silent = silent;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        // broadcastToOps is ignored; Minecraft also relays the message to operators when it is
        // set.
        if (!silent) source.sendSystemMessage(message.get());
    }

    public void sendFailure(Component message) {
        if (!silent) source.sendSystemMessage(message);
    }

    public CommandSourceStack m_165484_(CommandSource source) {
        return new CommandSourceStack(source, permissionLevel, server, silent);
    }

    public CommandSourceStack m_81324_() {
        return new CommandSourceStack(source, permissionLevel, server, true);
    }

    public MinecraftServer getServer() {
        return server;
    }
}
