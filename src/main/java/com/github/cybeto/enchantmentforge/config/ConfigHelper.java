package com.github.cybeto.enchantmentforge.config;

import com.github.cybeto.enchantmentforge.PlatformHelper;

/**
 * Every getter reads through CONFIG when called, so on the client a server sync takes effect at
 * once; the local file itself is loaded once, so edits to it wait for a restart.
 */
public class ConfigHelper {
    /**
     * Creating the reader loads the file at once; a missing file makes class initialisation fail.
     */
    public static final ConfigReader CONFIG = new ConfigReader();

    public static int getRightTick() {
        return CONFIG.getConfig().getInt("Forge.Animation.Settings.Right", 15);
    }

    public static int getLeftTick() {
        return CONFIG.getConfig().getInt("Forge.Animation.Settings.Left", 15);
    }

    public static int getMiddleTick() {
        return CONFIG.getConfig().getInt("Forge.Animation.Settings.Middle", 15);
    }

    public static boolean isAutoCraft() {
        return CONFIG.getConfig().getBoolean("Forge.Settings.AutoCraft", false);
    }

    public static boolean isAwaitDrain() {
        return CONFIG.getConfig().getBoolean("Forge.Animation.Settings.Drain", true);
    }

    /**
     * Only the three animation stages are summed, e.g. 15 + 15 + 15 = 45, with no drain time
     * included.
     */
    public static int getTotalTickTime() {
        return getRightTick() + getLeftTick() + getMiddleTick();
    }

    public static void debug(String message) {
        // Debug output is logged at warn level, not debug.
        if (CONFIG.getConfig().getBoolean("Forge.Settings.Debug", false)) PlatformHelper.logger().warn(message);
    }
}
