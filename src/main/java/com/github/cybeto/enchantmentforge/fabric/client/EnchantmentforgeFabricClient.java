/*
 * Fabric client entrypoint: onInitializeClient runs only on the client and hands setup to the
 * shared Enchantmentforge.initClient.
 */
package com.github.cybeto.enchantmentforge.fabric.client;

import com.github.cybeto.enchantmentforge.Enchantmentforge;

import net.fabricmc.api.ClientModInitializer;

public final class EnchantmentforgeFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        Enchantmentforge.initClient();
    }
}
