/*
 * Declares the mod's block register and its one entry, the forge table block, which a supplier
 * builds lazily. init attaches the register; Register calls it before the others, and item and
 * block entity suppliers elsewhere call FORGE_TABLE_BLOCK.get().
 */
package com.github.cybeto.enchantmentforge.forgeregistry;

import com.github.cybeto.enchantmentforge.blocks.ForgeTableBlock;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;

public class BlockRegistry {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create("enchantmentforge", Registries.f_256747_);

    /**
     * The id forge_table is also used by the item and the block entity type, each in its own
     * registry, so the ids do not clash.
     */
    public static RegistrySupplier<Block> FORGE_TABLE_BLOCK = BLOCKS.register("forge_table", ()->new ForgeTableBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_280658_(NoteBlockInstrument.IRON_XYLOPHONE).m_60999_().m_60913_(5.0F, 6.0F)));

    public static void init() {
        BLOCKS.register();
    }
}
