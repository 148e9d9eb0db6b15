/*
 * Fabric main entrypoint: onInitialize hands startup to the shared Enchantmentforge.init, and the
 * class owns the static logger that PlatformHelperImpl.logger returns.
 */
package com.github.cybeto.enchantmentforge.fabric;

import com.github.cybeto.enchantmentforge.Enchantmentforge;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class EnchantmentforgeFabric implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("enchantmentforge");

    @Override
    public void onInitialize() {
        Enchantmentforge.init();
    }
}
