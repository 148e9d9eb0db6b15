/*
 * Returns the single static logger held by EnchantmentforgeForge.
 */
package com.github.cybeto.enchantmentforge.forge;

import org.slf4j.Logger;

public class PlatformHelperImpl {
    public static Logger logger() {
        return EnchantmentforgeForge.LOGGER;
    }
}
