// Stand-in host: starts the mod as its loader would (Forge or Fabric), then the server, the client
// and one joined player, all in this process.
package standin;

import dev.architectury.platform.Platform;
import java.nio.file.Path;
import net.fabricmc.loader.FabricLauncher;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.javafmlmod.ModLoader;

public final class Host {
    public final MinecraftServer server;
    public final Minecraft client;
    public final ServerPlayer player;

    private Host(MinecraftServer server, Minecraft client, ServerPlayer player) {
        this.server = server;
        this.client = client;
        this.player = player;
    }

    public static Host start(Path gameFolder, boolean fabric, String playerName) throws Exception {
        Platform.setGameFolder(gameFolder);
        BuiltInRegistries.bootStrap();
        if (fabric) FabricLauncher.launch(true);
        else ModLoader.launch(true);
        MinecraftServer server = new MinecraftServer();
        Minecraft client = new Minecraft(server);
        return new Host(server, client, server.join(playerName));
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }
}
