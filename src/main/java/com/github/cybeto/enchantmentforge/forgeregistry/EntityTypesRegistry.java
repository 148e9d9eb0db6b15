/*
 * Registers the block entity type forge_table, tying ForgeTableBlockEntity's constructor to the
 * forge table block.
 */
package com.github.cybeto.enchantmentforge.forgeregistry;

import com.github.cybeto.enchantmentforge.blocks.entitys.ForgeTableBlockEntity;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class EntityTypesRegistry {

    public static final DeferredRegister<BlockEntityType<?>> ENTITY_TYPES =
            DeferredRegister.create("enchantmentforge", Registries.f_256922_);

    /**
     * The supplier calls FORGE_TABLE_BLOCK.get(), so it only works once the block entry has been
     * registered; m_58966_ is given null.
     */
    public static RegistrySupplier<BlockEntityType<ForgeTableBlockEntity>> FORGE_TABLE_ENTITY_TYPE = ENTITY_TYPES
            .register("forge_table", ()->BlockEntityType.Builder.m_155273_(ForgeTableBlockEntity::new, BlockRegistry.FORGE_TABLE_BLOCK.get()).m_58966_(null));

    public static void init() {
        ENTITY_TYPES.register();
    }
}
