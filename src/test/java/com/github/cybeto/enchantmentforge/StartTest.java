/*
 * Starts the mod the way Forge does and checks every registration: block, block item, creative
 * tab, block entity type, recipe type and serializer, screen factory and render layer. It then
 * checks the config sync: the client answers with the values the server sent when a player joined,
 * not with the local file, and picks up new values on the next join.
 */
package com.github.cybeto.enchantmentforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.cybeto.enchantmentforge.blocks.ForgeTableBlock;
import com.github.cybeto.enchantmentforge.config.ConfigHelper;
import com.github.cybeto.enchantmentforge.config.ConfigReader;
import com.github.cybeto.enchantmentforge.recipes.ForgeRecipe;

import dev.architectury.platform.forge.EventBuses;
import dev.architectury.registry.client.rendering.RenderTypeRegistry;
import dev.architectury.registry.menu.MenuRegistry;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;

/** J1, J3 and J5: started as Forge starts it, the mod registers everything and syncs its config. */
class StartTest {
    private static ResourceLocation id(String path) {
        return new ResourceLocation("enchantmentforge", path);
    }

    @Test
    void forgeStartRegistersTheTableAndSyncsTheServerConfigToTheClient(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("config/enchantmentforge/config.yml");
        Files.createDirectories(file.getParent());
        // A partial config written before start sets Right to 7, so the synced value can be told
        // from the default 15.
        Files.writeString(file, "Forge:\n  Animation:\n    Settings:\n      Right: 7\n");

        // false selects the Forge start path, which registers a mod event bus under the mod id.
        Host host = Host.start(dir, false, "Dev");

        assertNotNull(EventBuses.getModEventBus("enchantmentforge"));
        Block block = BuiltInRegistries.BLOCK.m_7745_(id("forge_table"));
        assertInstanceOf(ForgeTableBlock.class, block);
        BlockItem item = (BlockItem) BuiltInRegistries.f_257033_.m_7745_(id("forge_table"));
        assertSame(block, item.getBlock());
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.m_7745_(id("forge_tab"));
        assertEquals("Enchantment Forge", tab.getDisplayName().getString());
        assertSame(Items.f_42146_, tab.getIconItem().m_41720_());
        assertEquals(List.of(item), tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList());
        assertTrue(BuiltInRegistries.BLOCK_ENTITY_TYPE.m_7745_(id("forge_table")).isValid(block.defaultBlockState()));
        assertNotNull(BuiltInRegistries.RECIPE_TYPE.m_7745_(id("forge")));
        assertInstanceOf(ForgeRecipe.Serializer.class, BuiltInRegistries.RECIPE_SERIALIZER.m_7745_(id("forge")));
        // the client side: screen factory and render layer
        assertNotNull(MenuRegistry.getScreenFactory(BuiltInRegistries.MENU.m_7745_(id("forge_screen"))));
        assertEquals(RenderType.m_110457_(), RenderTypeRegistry.getRenderType(block));

        // J5: the client answers from what the server sent on join, whatever the local file says now
        assertEquals(7, ConfigHelper.getRightTick());
        // The file now says 99, yet the reader still answers 7 until the next join.
        Files.writeString(file, "Forge:\n  Animation:\n    Settings:\n      Right: 99\n      Middle: 9\n      Drain: false\n");
        assertEquals(7, new ConfigReader().getConfig().getInt("Forge.Animation.Settings.Right", 15));
        // and ConfigHelper, already loaded, answers what the server sends on the next join
        host.server.join("Alex");
        // With Drain false the total is not doubled: 99 + 15 + 9 = 123, where the table's 45 ticks
        // with Drain became 90.
        assertEquals(List.of(99, 9, false, 99 + 15 + 9),
                List.of(ConfigHelper.getRightTick(), ConfigHelper.getMiddleTick(), ConfigHelper.isAwaitDrain(), ConfigHelper.getTotalTickTime()));
    }
}
