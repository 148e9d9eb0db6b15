/*
 * Registers the forge_table BlockItem that places FORGE_TABLE_BLOCK and is listed in CUSTOM_TAB.
 */
package com.github.cybeto.enchantmentforge.forgeregistry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;

public class ItemRegistry {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create("enchantmentforge", Registries.f_256913_);

    /**
     * Like the block entity type, this supplier resolves the block through get(), so it depends on
     * the block being registered first.
     */
    public static RegistrySupplier<Item> FORGE_TABLE_ITEM = ITEMS
            .register("forge_table", ()-> new BlockItem(BlockRegistry.FORGE_TABLE_BLOCK.get(), new Item.Properties().arch$tab(CreativeModeTabs.CUSTOM_TAB)));

    public static void init() {
        ITEMS.register();
    }
}
