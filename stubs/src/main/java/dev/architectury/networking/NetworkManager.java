// Stand-in for Architectury networking: passes packets between the stand-in server and the one client
// of this process, each over a copy of the sent bytes, as a connection would. A server receiver's
// queued task waits for the server's next tick; a client receiver's runs at once.
package dev.architectury.networking;

import io.netty.buffer.Unpooled;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public final class NetworkManager {
    private static final Map<Side, Map<ResourceLocation, NetworkReceiver>> RECEIVERS = new EnumMap<>(Side.class);

    private NetworkManager() {
    }

    public static void registerReceiver(Side side, ResourceLocation id, NetworkReceiver receiver) {
        RECEIVERS.computeIfAbsent(side, s -> new HashMap<>()).put(id, receiver);
    }

    public static void sendToPlayer(ServerPlayer player, ResourceLocation id, FriendlyByteBuf buf) {
        Minecraft client = Minecraft.m_91087_();
        // Only a player with a client connected here receives anything.
        if (client != null && client.f_91074_ != null && client.f_91074_.m_20148_().equals(player.m_20148_())) {
            deliver(Side.S2C, id, buf, client.f_91074_, Runnable::run);
        }
    }

    public static void sendToServer(ResourceLocation id, FriendlyByteBuf buf) {
        Minecraft client = Minecraft.m_91087_();
        MinecraftServer server = client.getSingleplayerServer();
        deliver(Side.C2S, id, buf, server.m_6846_().m_11259_(client.f_91074_.m_20148_()), server::execute);
    }

    private static void deliver(Side side, ResourceLocation id, FriendlyByteBuf buf, Player player, Consumer<Runnable> thread) {
        NetworkReceiver receiver = RECEIVERS.getOrDefault(side, Map.of()).get(id);
        if (receiver == null || player == null) return;
        FriendlyByteBuf copy = new FriendlyByteBuf(Unpooled.copiedBuffer(buf.unwrap()));
        receiver.receive(copy, new PacketContext() {
            @Override
            public Player getPlayer() {
                return player;
            }

            @Override
            public void queue(Runnable task) {
                thread.accept(task);
            }
        });
    }

    public enum Side {
        S2C, C2S
    }

    @FunctionalInterface
    public interface NetworkReceiver {
        void receive(FriendlyByteBuf buf, PacketContext context);
    }

    public interface PacketContext {
        Player getPlayer();

        void queue(Runnable task);
    }
}
