/*
 * Registers one creative tab under the id forge_tab. Its title comes from the key
 * enchantmentforge.category.forge_tab and its icon is a stack of Items.f_42146_.
 */
package com.github.cybeto.enchantmentforge.forgeregistry;

import dev.architectury.registry.CreativeTabRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class CreativeModeTabs {

    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(
            "enchantmentforge", Registries.f_279569_);

    /**
     * ItemRegistry hands this supplier to arch$tab to place the forge table item in this tab.
     */
    public static RegistrySupplier<CreativeModeTab> CUSTOM_TAB = TABS.register("forge_tab", ()-> CreativeTabRegistry.create(Component.m_237115_("enchantmentforge.category.forge_tab"), ()->new ItemStack(Items.f_42146_)));

    public static void init() {
        TABS.register();
    }
}
