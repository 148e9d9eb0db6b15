// Stand-in for Minecraft: what command output is sent to.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
    CommandSource f_80164_ = message -> {
    };

    void sendSystemMessage(Component message);
}
