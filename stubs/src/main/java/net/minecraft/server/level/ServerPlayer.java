// Stand-in for Minecraft: a player on the server; keeps the chat and action bar lines it was sent.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player implements CommandSource {
    private final MinecraftServer server;
    public int permissionLevel;
    public final List<String> chat = new ArrayList<>();
    public final List<String> actionBar = new ArrayList<>();
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, UUID uuid, String name) {
        super(level, uuid, name);
        this.server = server;
    }

    /**
     * Records the text in chat or actionBar; the game sends it to the client instead.
     */
    public void m_240418_(Component message, boolean overlay) {
        (overlay ? actionBar : chat).add(message.getString());
    }

    @Override
    public void sendSystemMessage(Component message) {
        m_240418_(message, false);
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, permissionLevel, server, false);
    }

    /** Opens the provider's menu here and its client copy and screen on this player's client. */
    @Override
    public OptionalInt m_5893_(MenuProvider provider) {
        // Unlike the game, a menu that is already open is replaced without being closed first.
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        f_36096_ = menu;
        Minecraft client = Minecraft.m_91087_();
        if (client != null && client.f_91074_ != null && client.f_91074_.m_20148_().equals(m_20148_())) {
            client.openMenu(menu.getType(), containerCounter, provider.m_5446_());
            client.f_91074_.f_36096_.syncFrom(menu);
        }
        return OptionalInt.of(containerCounter);
    }
}
