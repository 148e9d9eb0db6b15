// Stand-in for Forge: runs code on one physical side only.
package net.minecraftforge.fml;

import dev.architectury.platform.Platform;
import java.io.Serializable;
import java.util.function.Supplier;
import net.minecraftforge.api.distmarker.Dist;

public final class DistExecutor {
    private DistExecutor() {
    }

    public static void safeRunWhenOn(Dist dist, Supplier<SafeRunnable> toRun) {
        if (Platform.getEnv() == dist) toRun.get().run();
    }

    @FunctionalInterface
    public interface SafeRunnable extends Runnable, Serializable {
    }
}
