/*
 * Sends the server's local config to each player when they join. handle registers a PLAYER_JOIN
 * listener that builds a fresh ConfigReader and puts its raw local map into a SyncConfigPacket.
 * The listener then encodes that packet into a new buffer and sends it to that player under
 * SyncConfigPacket.ID. Each call to handle adds another listener.
 */
package com.github.cybeto.enchantmentforge.networking.eventhandler;

import com.github.cybeto.enchantmentforge.config.ConfigReader;
import com.github.cybeto.enchantmentforge.networking.packets.s2c.SyncConfigPacket;

import dev.architectury.event.events.common.PlayerEvent;
import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

public class ConfigSyncHandler {
    public static void handle() {
        PlayerEvent.PLAYER_JOIN.register(player -> {
            if (!(player instanceof ServerPlayer)) return;
            ConfigReader reader = new ConfigReader();
            SyncConfigPacket packet = new SyncConfigPacket(reader.getRawLocal());
            // Unpooled.buffer() makes a new heap buffer for each join, so no two sends share
            // bytes.
            FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
            packet.encode(buf);
            NetworkManager.sendToPlayer(player, SyncConfigPacket.ID, buf);
        });

    }
}
