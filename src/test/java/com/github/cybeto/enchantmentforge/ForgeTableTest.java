/*
 * Places the Forge Table in the server world and opens it as the player, checking the menu both
 * sides hold, slot syncing, shift-click moves, armor slot rules, the items dropped when the block
 * is replaced, and a save and load round trip. The block entity's inventory is the shared state:
 * the tests write into it on the server and read the result through the client menu or the saved
 * tag.
 */
package com.github.cybeto.enchantmentforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.cybeto.enchantmentforge.blocks.entitys.ForgeTableBlockEntity;
import com.github.cybeto.enchantmentforge.screens.ForgeScreen;
import com.github.cybeto.enchantmentforge.screens.handlers.ForgeScreenHandler;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.junit.jupiter.api.Test;

/** J6: the Forge Table placed, opened, shift-clicked, replaced, saved and loaded. */
class ForgeTableTest extends WorldTest {

    @Test
    void rightClickOpensTheMenuAndTheScreenAndTheClientMirrorsTheServer() {
        BlockPos pos = new BlockPos(0, 64, 0);
        ForgeTableBlockEntity table = place(pos);
        ForgeScreen screen = open(pos);

        assertEquals("Forge Table", screen.getTitle().getString());
        ForgeScreenHandler server = (ForgeScreenHandler) host.player.f_36096_;
        assertSame(table, server.getBlockEntity());
        ForgeScreenHandler client = screen.getMenu();
        assertSame(client, host.client.f_91074_.f_36096_);
        // 3 table slots, 27 main, 9 hotbar and 4 armor give 43 menu slots.
        assertEquals(3 + 27 + 9 + 4, client.f_38839_.size());

        table.inventory.m_6836_(1, new ItemStack(Items.EMERALD, 3));
        host.tick(1);
        // The client's copy sees the 3 emeralds only after a tick has synced it.
        assertEquals(3, client.getInventory().m_8020_(1).m_41613_());
        // The client holds 90 as the maximum progress, the same total the craft tests run for.
        assertEquals(90, client.getServerMaxProgress());
    }

    @Test
    void shiftClickMovesAStackIntoTheTableAndBack() {
        BlockPos pos = new BlockPos(1, 64, 0);
        ForgeTableBlockEntity table = place(pos);
        open(pos);
        ForgeScreenHandler menu = (ForgeScreenHandler) host.player.f_36096_;
        Inventory inventory = host.player.getInventory();
        // Player inventory index 9 appears as menu slot 3, the first slot after the table's three.
        inventory.m_6836_(9, new ItemStack(Items.COAL, 5));

        menu.m_7648_(host.player, 3);
        assertEquals(5, table.inventory.m_8020_(0).m_41613_());
        assertTrue(inventory.m_8020_(9).m_41619_());

        menu.m_7648_(host.player, 0);
        assertTrue(table.inventory.m_7983_());
        // back from the end of the player's slots: the armor slots refuse coal, the last hotbar slot takes it
        assertEquals(5, inventory.m_8020_(8).m_41613_());
        inventory.m_6211_();
    }

    @Test
    void armorSlotsTakeOnlyArmorOfTheirPart() {
        BlockPos pos = new BlockPos(2, 64, 0);
        place(pos);
        open(pos);
        List<Slot> slots = host.player.f_36096_.f_38839_;
        // Menu slot 39 is the first armor slot after 3 + 27 + 9, and slot 42 the last, so they
        // test feet and head.
        Slot feet = slots.get(39);
        Slot head = slots.get(42);
        ItemStack helmet = new ItemStack(new ArmorItem(EquipmentSlot.HEAD, new Item.Properties()));
        ItemStack boots = new ItemStack(new ArmorItem(EquipmentSlot.FEET, new Item.Properties()));

        assertTrue(head.m_5857_(helmet));
        assertFalse(head.m_5857_(boots));
        assertTrue(feet.m_5857_(boots));
        assertFalse(feet.m_5857_(new ItemStack(Items.COAL)));
    }

    @Test
    void replacingTheBlockDropsTheTableContents() {
        BlockPos pos = new BlockPos(3, 64, 0);
        ForgeTableBlockEntity table = place(pos);
        table.inventory.m_6836_(0, sword(2));
        table.inventory.m_6836_(2, new ItemStack(Items.COAL, 7));

        // Putting a different block at the position must remove the block entity and drop its
        // items in slot order.
        host.server.overworld().setBlock(pos, new Block(BlockBehaviour.Properties.m_284310_()).defaultBlockState());

        assertNull(host.server.overworld().m_7702_(pos));
        List<String> drops = host.server.overworld().drops.stream().map(ItemStack::toString).toList();
        assertEquals(List.of("1 minecraft:diamond_sword", "7 minecraft:coal"), drops);
    }

    @Test
    void aSavedTableLoadsWithItsItemsProgressAndPendingCraft() {
        BlockPos pos = new BlockPos(4, 64, 0);
        ForgeTableBlockEntity table = placeFilledAndOpen(pos, sword(0), new ItemStack(Items.EMERALD), new ItemStack(Items.COAL, 5));
        table.startCraft();
        // Three ticks of a started craft give a progress of 3 and a pending StartCraft flag to
        // carry through the save.
        host.tick(3);
        CompoundTag saved = table.saveWithoutMetadata();

        ForgeTableBlockEntity loaded = new ForgeTableBlockEntity(pos, table.m_58900_());
        loaded.m_142466_(saved);

        assertEquals(3, loaded.getProgress());
        assertEquals(90, loaded.getMaxProgress());
        assertEquals("5 minecraft:coal", loaded.inventory.m_8020_(2).toString());
        assertTrue(saved.m_128471_("StartCraft"));
        // Saving the loaded copy gives the same tag, so nothing is lost or added on the round
        // trip.
        assertEquals(saved, loaded.saveWithoutMetadata());
    }
}
