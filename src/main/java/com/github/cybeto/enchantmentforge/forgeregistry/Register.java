/*
 * Attaches every register in one place; BlockRegistry goes first, and the item and block entity
 * suppliers call FORGE_TABLE_BLOCK.get().
 */
package com.github.cybeto.enchantmentforge.forgeregistry;

public class Register {
    public static void register() {
        BlockRegistry.init();
        ItemRegistry.init();
        CreativeModeTabs.init();
        EntityTypesRegistry.init();
        RecipeTypesRegistry.init();
        RecipeSerializersRegistry.init();
        ScreenHandlersRegistry.init();
    }
}
