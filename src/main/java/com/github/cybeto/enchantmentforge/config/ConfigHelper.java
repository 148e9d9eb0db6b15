package com.github.cybeto.enchantmentforge.config;

import com.github.cybeto.enchantmentforge.PlatformHelper;

/**
 * All values are read once when the class initialises, so later file edits or a server sync do not
 * change them until restart.
 */
public class ConfigHelper {
    /**
     * Creating the reader loads the file at once; a missing file makes class initialisation fail.
     */
    public static final ConfigReader CONFIG = new ConfigReader();

    private static final int RIGHT_TICK = CONFIG.getConfig().getInt("Forge.Animation.Settings.Right", 15);
    private static final int LEFT_TICK = CONFIG.getConfig().getInt("Forge.Animation.Settings.Left", 15);
    private static final int MIDDLE_TICK = CONFIG.getConfig().getInt("Forge.Animation.Settings.Middle", 15);

    private static final boolean AWAIT_DRAIN = CONFIG.getConfig().getBoolean("Forge.Animation.Settings.Drain", true);

    private static final boolean DEBUG = CONFIG.getConfig().getBoolean("Forge.Settings.Debug", false);
    private static final Boolean AUTO_CRAFT = CONFIG.getConfig().getBoolean("Forge.Settings.AutoCraft", false);

    /**
     * Only the three animation stages are summed, e.g. 15 + 15 + 15 = 45, with no drain time
     * included.
     */
    private static final int TOTAL_TICK_TIME = RIGHT_TICK + LEFT_TICK + MIDDLE_TICK;

    public static int getRightTick() {
        return RIGHT_TICK;
    }

    public static int getLeftTick() {
        return LEFT_TICK;
    }

    public static int getMiddleTick() {
        return MIDDLE_TICK;
    }

    public static boolean isAutoCraft() {
        return AUTO_CRAFT;
    }

    public static boolean isAwaitDrain() {
        return AWAIT_DRAIN;
    }

    public static int getTotalTickTime() {
        return TOTAL_TICK_TIME;
    }

    public static void debug(String message) {
        // Debug output is logged at warn level, not debug.
        if (DEBUG) PlatformHelper.logger().warn(message);
    }
}
