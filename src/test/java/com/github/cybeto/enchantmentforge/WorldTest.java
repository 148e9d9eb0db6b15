package com.github.cybeto.enchantmentforge;

import com.github.cybeto.enchantmentforge.blocks.entitys.ForgeTableBlockEntity;
import com.github.cybeto.enchantmentforge.forgeregistry.BlockRegistry;
import com.github.cybeto.enchantmentforge.screens.ForgeScreen;

import java.nio.file.Path;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;

/**
 * Base of the tests that run in a world: the mod started as Forge starts it in the stand-in host,
 * with one player, and Forge Tables placed and opened as the game does it. Each test class runs in
 * a JVM of its own, so each gets its own world.
 */
abstract class WorldTest {
    @TempDir
    static Path dir;
    static Host host;

    @BeforeAll
    static void startWorld() throws Exception {
        host = Host.start(dir, false, "Dev");
    }

    static ForgeTableBlockEntity place(BlockPos pos) {
        host.server.overworld().setBlock(pos, BlockRegistry.FORGE_TABLE_BLOCK.get().defaultBlockState());
        return (ForgeTableBlockEntity) host.server.overworld().m_7702_(pos);
    }

    /** Right-clicks the table; returns the screen the client then shows. */
    static ForgeScreen open(BlockPos pos) {
        BlockState state = host.server.overworld().getBlockState(pos);
        state.m_60734_().m_6227_(state, host.server.overworld(), pos, host.player, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
        return (ForgeScreen) host.client.f_91080_;
    }

    static ForgeTableBlockEntity placeFilledAndOpen(BlockPos pos, ItemStack tool, ItemStack gem, ItemStack fuel) {
        ForgeTableBlockEntity table = place(pos);
        table.inventory.m_6836_(0, tool);
        table.inventory.m_6836_(1, gem);
        table.inventory.m_6836_(2, fuel);
        open(pos);
        host.tick(1);
        return table;
    }

    /** Clicks the Craft button; the screen is 234 x 166, centred in the 427 x 240 window. */
    static void clickCraft() {
        host.client.mouseClicked(left() + 62 + 8, top() + 53 + 8);
    }

    static int left() {
        return (host.client.width - 234) / 2;
    }

    static int top() {
        return (host.client.height - 166) / 2;
    }

    static ItemStack sword(int sharpness) {
        ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
        if (sharpness > 0) EnchantmentHelper.m_44865_(Map.of(Enchantments.SHARPNESS, sharpness), sword);
        return sword;
    }
}
