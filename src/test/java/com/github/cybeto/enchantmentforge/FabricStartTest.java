/*
 * Starts the mod the way Fabric does, from fabric.mod.json's entrypoints, and checks that common
 * and client setup both ran without a Forge mod event bus: the table block is registered, the
 * config file is written and the menu has a screen factory.
 */
package com.github.cybeto.enchantmentforge;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.cybeto.enchantmentforge.blocks.ForgeTableBlock;

import dev.architectury.platform.forge.EventBuses;
import dev.architectury.registry.menu.MenuRegistry;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;

/** J2: started from fabric.mod.json's entrypoints, with no Forge mod bus involved. */
class FabricStartTest {
    @Test
    void fabricEntrypointsRunCommonAndClientInit(@TempDir Path dir) throws Exception {
        // true selects the Fabric start path; StartTest passes false for the Forge one.
        Host.start(dir, true, "Dev");

        // No mod event bus under the mod id shows the Forge path was not taken.
        assertNull(EventBuses.getModEventBus("enchantmentforge"));
        assertInstanceOf(ForgeTableBlock.class, BuiltInRegistries.BLOCK.m_7745_(new ResourceLocation("enchantmentforge", "forge_table")));
        assertTrue(Files.isRegularFile(dir.resolve("config/enchantmentforge/config.yml")));
        assertNotNull(MenuRegistry.getScreenFactory(BuiltInRegistries.MENU.m_7745_(new ResourceLocation("enchantmentforge", "forge_screen"))));
    }
}
