// Stand-in for Architectury: the game folder and the side, both set by the stand-in loader.
package dev.architectury.platform;

import java.nio.file.Path;
import net.minecraftforge.api.distmarker.Dist;

public final class Platform {
    private static Path gameFolder = Path.of("run");
    private static Dist env = Dist.DEDICATED_SERVER;

    private Platform() {
    }

    public static void setGameFolder(Path folder) {
        gameFolder = folder;
    }

    public static Path getConfigFolder() {
        return gameFolder.resolve("config");
    }

    public static Dist getEnv() {
        return env;
    }

    public static void setEnv(Dist dist) {
        env = dist;
    }
}
