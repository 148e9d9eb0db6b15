/*
 * Registers the serializer for ForgeRecipe under the id forge, pairing it with the recipe type of
 * the same id in RecipeTypesRegistry.
 */
package com.github.cybeto.enchantmentforge.forgeregistry;

import com.github.cybeto.enchantmentforge.recipes.ForgeRecipe;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class RecipeSerializersRegistry {

    public static DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create("enchantmentforge", Registries.f_256764_);

    /**
     * The constructor reference serves as the supplier, so a Serializer is created when the
     * register invokes it, not when this class loads.
     */
    public static RegistrySupplier<RecipeSerializer<ForgeRecipe>> FORGE_SERIALIZER =
            RECIPE_SERIALIZERS.register("forge", ForgeRecipe.Serializer::new);

    public static void init() {
        RECIPE_SERIALIZERS.register();
    }

}
