/*
 * Drives full crafts at a placed Forge Table through the client's craft button and server ticks,
 * then checks the sword's enchantment, the gem and fuel counts, sounds, chat and screen text. It
 * also checks the shipped recipe as the client receives it and a gem matched by tag, and checks
 * requirements parsed from JSON after a trip through their network form.
 */
package com.github.cybeto.enchantmentforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.cybeto.enchantmentforge.blocks.entitys.ForgeTableBlockEntity;
import com.github.cybeto.enchantmentforge.forgeregistry.RecipeTypesRegistry;
import com.github.cybeto.enchantmentforge.inventories.ForgeTableInventory;
import com.github.cybeto.enchantmentforge.recipes.ForgeRecipe;
import com.github.cybeto.enchantmentforge.recipes.requirements.data.Requirement;
import com.google.gson.JsonParser;

import io.netty.buffer.Unpooled;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

/** J7, J8 and J9: crafting at the table with the shipped recipe, its requirements and actions. */
class CraftTest extends WorldTest {
    /**
     * Joins every string drawn in one rendered frame, so an assertion can look for a phrase
     * anywhere on the screen.
     */
    private static String screenText() {
        return String.join(" ", host.client.render(0, 0).texts.stream().map(GuiGraphics.TextDraw::text).toList());
    }

    /**
     * Parses the JSON, writes the requirement to a buffer and reads it back, so each check runs on
     * the copy a client would decode.
     */
    private static Requirement requirement(String json) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        Requirement.write(buf, Requirement.fromJson(JsonParser.parseString(json).getAsJsonObject()));
        return Requirement.read(buf);
    }

    @Test
    void theCraftButtonRaisesTheEnchantmentAndConsumesFuelAndOneGem() {
        ForgeTableBlockEntity table = placeFilledAndOpen(new BlockPos(0, 64, 0), sword(0), new ItemStack(Items.EMERALD, 2), new ItemStack(Items.COAL, 5));
        clickCraft();
        // the server takes the press on its own thread, at its next tick
        assertFalse(table.saveWithoutMetadata().m_128471_("StartCraft"));
        // the config's 15 + 15 + 15 ticks, doubled with Drain
        host.tick(89);
        // At 89 ticks the sword must still be unenchanted, which pins the finish to exactly the
        // 90th tick.
        assertEquals(0, EnchantmentHelper.m_44843_(Enchantments.SHARPNESS, table.inventory.m_8020_(0)));
        host.tick(1);

        assertEquals(1, EnchantmentHelper.m_44843_(Enchantments.SHARPNESS, table.inventory.m_8020_(0)));
        // The 2 emeralds and 5 coal given fall to 1 and 4: one gem and one fuel for raising
        // sharpness from 0 to 1.
        assertEquals(1, table.inventory.m_8020_(1).m_41613_());
        assertEquals(4, table.inventory.m_8020_(2).m_41613_());
        assertTrue(host.client.f_91073_.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.f_11671_));
    }

    @Test
    void aFailedCraftConsumesNothingAndTheScreenShowsWhy() {
        host.player.f_36078_ = 10;
        // sharpness 2 costs 2 fuel
        ForgeTableBlockEntity table = placeFilledAndOpen(new BlockPos(1, 64, 0), sword(1), new ItemStack(Items.EMERALD), new ItemStack(Items.COAL, 1));
        clickCraft();
        host.tick(90);
        assertTrue(screenText().contains("Insufficient Fuel"));
        // The single coal is still there after the failed craft.
        assertEquals(1, table.inventory.m_8020_(2).m_41613_());

        // and needs 5 levels: the fail action's message and sound, and the overlay's text
        host.player.f_36078_ = 4;
        // Five coal now covers the fuel, so the level requirement is the only one left to fail.
        table.inventory.m_6836_(2, new ItemStack(Items.COAL, 5));
        clickCraft();
        host.tick(90);
        assertEquals("You need 5 levels", host.player.chat.get(host.player.chat.size() - 1));
        Level.PlayedSound sound = host.server.overworld().sounds.get(host.server.overworld().sounds.size() - 1);
        assertEquals(SoundEvents.VILLAGER_NO, sound.sound());
        assertTrue(screenText().contains("Need level 5"));
        // After the second failure the sword, the coal and the gem all hold their earlier values.
        assertEquals(1, EnchantmentHelper.m_44843_(Enchantments.SHARPNESS, table.inventory.m_8020_(0)));
        assertEquals(5, table.inventory.m_8020_(2).m_41613_());
        assertEquals(1, table.inventory.m_8020_(1).m_41613_());
    }

    @Test
    void aToolAtMaxLevelCancelsAndAChangedToolRestartsProgress() {
        // The sword already at sharpness 5 makes the pending craft cancel on the next tick,
        // leaving progress at 0.
        ForgeTableBlockEntity table = placeFilledAndOpen(new BlockPos(2, 64, 0), sword(5), new ItemStack(Items.EMERALD), new ItemStack(Items.COAL, 9));
        table.startCraft();
        host.tick(1);
        assertFalse(table.saveWithoutMetadata().m_128471_("StartCraft"));
        assertEquals(0, table.getProgress());

        table.inventory.m_6836_(0, sword(0));
        table.startCraft();
        host.tick(30);
        assertEquals(30, table.getProgress());
        // Swapping the tool resets progress to 0 at once, before any tick, and the next tick
        // counts from 1 again.
        table.inventory.m_6836_(0, sword(1));
        assertEquals(0, table.getProgress());
        host.tick(1);
        assertEquals(1, table.getProgress());
    }

    @Test
    void theClientGetsTheRecipeOverTheNetworkAndAGemMatchesByTag() {
        // The inventory is built directly, with no table, so the recipe lookup runs the same
        // inputs on both sides.
        ForgeTableInventory inventory = new ForgeTableInventory();
        inventory.m_6836_(0, sword(0));
        inventory.m_6836_(1, new ItemStack(Items.AMETHYST_SHARD));
        inventory.m_6836_(2, new ItemStack(Items.COAL, 2));
        Level server = host.server.overworld();
        Level client = host.client.f_91073_;
        ForgeRecipe read = server.m_7465_().m_44015_(RecipeTypesRegistry.FORGE_TYPE.get(), inventory, server).orElseThrow();
        ForgeRecipe sent = client.m_7465_().m_44015_(RecipeTypesRegistry.FORGE_TYPE.get(), inventory, client).orElseThrow();
        // Different instances show the client's recipe was decoded from what the server sent, not
        // shared.
        assertNotSame(read, sent);
        assertEquals("enchantmentforge:diamond_sword", sent.m_6423_().toString());
        assertEquals(read.gemsToEnchantment.keySet(), sent.gemsToEnchantment.keySet());

        // Crafting with the client's copy still grants Unbreaking 1 and empties the amethyst slot,
        // so the gem matched through its tag.
        ItemStack result = sent.craftWithRequirements(inventory, server.m_9598_(), host.player);
        assertEquals(1, EnchantmentHelper.m_44843_(Enchantments.UNBREAKING, result));
        assertTrue(inventory.m_8020_(1).m_41619_());

        // Coal is not in the gem tag, so the client finds no recipe.
        inventory.m_6836_(1, new ItemStack(Items.COAL));
        assertTrue(client.m_7465_().m_44015_(RecipeTypesRegistry.FORGE_TYPE.get(), inventory, client).isEmpty());
    }

    @Test
    void requirementsSentOverTheNetworkCheckAndRunTheirActions() {
        Requirement levels = requirement("""
                {"type": "has_exp_levels", "level": 5,
                 "fail": {"message": "Too low", "message-type": "action", "commands": ["take level %player% 1"],
                          "sound": {"type": "minecraft:block.anvil.use", "volume": 0.5}},
                 "success": {"message": "Welcome"}}""");
        host.player.f_36078_ = 4;
        int consoleLines = host.server.consoleOutput.size();
        assertFalse(levels.check(host.player, sword(0)));
        levels.onFail(host.player);
        // The fail action ran its command, taking one level from 4 to 3.
        assertEquals(3, host.player.f_36078_);
        assertEquals("Too low", host.player.actionBar.get(host.player.actionBar.size() - 1));
        // The console line count is unchanged, so the command's reply was not printed to the
        // console.
        assertEquals(consoleLines, host.server.consoleOutput.size());
        Level.PlayedSound sound = host.server.overworld().sounds.get(host.server.overworld().sounds.size() - 1);
        assertEquals(SoundEvents.f_11671_, sound.sound());
        assertEquals(0.5f, sound.volume());
        host.player.f_36078_ = 5;
        assertTrue(levels.check(host.player, sword(0)));
        levels.onSuccess(host.player);
        assertEquals("Welcome", host.player.chat.get(host.player.chat.size() - 1));

        Requirement points = requirement("{\"type\": \"has_exp_points\", \"level\": 100}");
        host.player.f_36079_ = 99;
        // 99 points fail and 100 pass, so the check is inclusive of the required amount.
        assertFalse(points.check(host.player, ItemStack.f_41583_));
        host.player.f_36079_ = 100;
        assertTrue(points.check(host.player, ItemStack.f_41583_));
        Requirement enchanted = requirement("{\"type\": \"has_enchantment\", \"enchantment\": \"minecraft:sharpness\", \"min_level\": 2}");
        assertFalse(enchanted.check(host.player, sword(1)));
        // min_level is inclusive as well: sharpness 1 fails and 2 passes.
        assertTrue(enchanted.check(host.player, sword(2)));
        // An unknown requirement type is rejected while parsing, with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> requirement("{\"type\": \"has_gold\"}"));
    }
}
