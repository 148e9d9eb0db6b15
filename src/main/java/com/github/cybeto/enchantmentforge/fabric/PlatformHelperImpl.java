/*
 * Gives callers the one static logger created in EnchantmentforgeFabric, not a new one.
 */
package com.github.cybeto.enchantmentforge.fabric;

import org.slf4j.Logger;

public class PlatformHelperImpl {
    public static Logger logger(){
        return EnchantmentforgeFabric.LOGGER;
    }
}
