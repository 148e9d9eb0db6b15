/*
 * Registers the forge_screen menu type, built from ForgeScreenHandler's constructor reference and
 * the flag set from FeatureFlagSet.m_246902_().
 */
package com.github.cybeto.enchantmentforge.forgeregistry;

import com.github.cybeto.enchantmentforge.screens.handlers.ForgeScreenHandler;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.inventory.MenuType;

public class ScreenHandlersRegistry {

    public static final DeferredRegister<MenuType<?>> SCREEN_HANDLERS =
            DeferredRegister.create("enchantmentforge", Registries.f_256798_);

    /**
     * get() on this supplier returns the MenuType the register created from this lambda, and the
     * lambda runs only after init has attached the register.
     */
    public static RegistrySupplier<MenuType<ForgeScreenHandler>> FORGE_SCREEN_HANDLER = SCREEN_HANDLERS
            .register("forge_screen", ()-> new MenuType<>(ForgeScreenHandler::new, FeatureFlagSet.m_246902_()));

    public static void init() {
        SCREEN_HANDLERS.register();
    }
}
