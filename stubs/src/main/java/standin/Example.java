// Stand-in host example: starts the mod as Forge loads it (or Fabric, with --fabric), starts the
// server with one player joined, then runs each line of standard input as a console command.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.Arrays;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public final class Example {
    private Example() {
    }

    public static void main(String[] args) throws Exception {
        boolean fabric = Arrays.asList(args).contains("--fabric");
        Host host = Host.start(Path.of("run"), fabric, "Steve");
        host.player.m_6756_(160);
        String table = BuiltInRegistries.BLOCK.m_7745_(new ResourceLocation("enchantmentforge", "forge_table")).getDescriptionId();
        System.out.println("Loaded on " + (fabric ? "Fabric" : "Forge") + ": " + Component.m_237115_(table).getString() + ", " + host.server.getRecipeManager().getRecipes().size() + " recipe(s); player Steve joined with 160 XP points (level " + host.player.f_36078_ + ")");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) host.server.runConsoleCommand(line.trim());
        }
    }
}
