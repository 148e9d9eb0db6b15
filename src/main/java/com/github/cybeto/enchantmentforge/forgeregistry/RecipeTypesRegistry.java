/*
 * Registers the forge recipe type under which ForgeRecipe is matched; FORGE_TYPE.get() yields the
 * registered instance.
 */
package com.github.cybeto.enchantmentforge.forgeregistry;

import com.github.cybeto.enchantmentforge.recipes.ForgeRecipe;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeType;

public class RecipeTypesRegistry {

    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create("enchantmentforge", Registries.f_256954_);

    /**
     * The anonymous implementation adds no members, so the type is told apart only by object
     * identity and its registry id.
     */
    public static RegistrySupplier<RecipeType<ForgeRecipe>> FORGE_TYPE =
            RECIPE_TYPES.register("forge", () -> new RecipeType<ForgeRecipe>(){});

    public static void init() {
        RECIPE_TYPES.register();
    }
}
