package com.github.cybeto.enchantmentforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J11: /take level and /take points, from the server console and from a player. */
class TakeCommandTest {
    @TempDir
    static Path dir;
    static MinecraftServer server;
    static ServerPlayer player;

    @BeforeAll
    static void start() throws Exception {
        TestWorld world = new TestWorld(dir);
        server = world.host.server;
        player = world.host.player;
    }

    @BeforeEach
    void tenLevels() {
        player.f_36078_ = 0;
        player.f_36079_ = 0;
        player.m_6756_(160);
    }

    private String lastConsoleLine() {
        return server.consoleOutput.get(server.consoleOutput.size() - 1);
    }

    @Test
    void takesLevelsAndPointsAndReplies() {
        assertEquals(10, player.f_36078_);
        assertEquals(3, server.runConsoleCommand("take level Dev 3"));
        assertEquals(7, player.f_36078_);
        assertEquals("Removed 3 levels from Dev", lastConsoleLine());

        assertEquals(50, server.runConsoleCommand("take points Dev 50"));
        assertEquals(110, player.f_36079_);
        assertEquals("Removed 50 XP points from Dev", lastConsoleLine());
    }

    @Test
    void refusesTooMuchAZeroAmountAndASourceWithoutPermission() {
        assertEquals(0, server.runConsoleCommand("take level Dev 11"));
        assertEquals("Dev has 10 levels, not enough to remove 11.", lastConsoleLine());
        assertEquals(0, server.runConsoleCommand("take points Dev 161"));
        assertEquals("Dev has 160 XP points, not enough to remove 161.", lastConsoleLine());

        assertEquals(0, server.runConsoleCommand("take level Dev 0"));
        assertEquals("Integer must not be less than 1, found 0", lastConsoleLine());

        player.permissionLevel = 1;
        assertEquals(0, server.m_129892_().m_230957_(player.createCommandSourceStack(), "/take level Dev 1"));
        assertTrue(player.chat.get(player.chat.size() - 1).startsWith("Unknown or incomplete command"));
        assertEquals(10, player.f_36078_);
        assertEquals(160, player.f_36079_);
    }
}
