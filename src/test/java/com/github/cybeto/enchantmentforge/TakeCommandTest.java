/*
 * Runs the take command for levels and points from the server console and from a player, checking
 * the amount removed, the return value and the reply line. Each test starts from the same
 * experience state set before it.
 */
package com.github.cybeto.enchantmentforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** J11: /take level and /take points, from the server console and from a player. */
class TakeCommandTest extends WorldTest {
    /**
     * Resets the player's experience so every test begins from 10 levels and 160 points, as the
     * first assertions check.
     */
    @BeforeEach
    void tenLevels() {
        host.player.f_36078_ = 0;
        host.player.f_36079_ = 0;
        host.player.m_6756_(160);
    }

    private String lastConsoleLine() {
        return host.server.consoleOutput.get(host.server.consoleOutput.size() - 1);
    }

    @Test
    void takesLevelsAndPointsAndReplies() {
        assertEquals(10, host.player.f_36078_);
        // The command returns the amount it removed, here 3, taking 10 levels to 7.
        assertEquals(3, host.server.runConsoleCommand("take level Dev 3"));
        assertEquals(7, host.player.f_36078_);
        assertEquals("Removed 3 levels from Dev", lastConsoleLine());

        assertEquals(50, host.server.runConsoleCommand("take points Dev 50"));
        // 160 points minus 50 leaves 110.
        assertEquals(110, host.player.f_36079_);
        assertEquals("Removed 50 XP points from Dev", lastConsoleLine());
    }

    @Test
    void refusesTooMuchAZeroAmountAndASourceWithoutPermission() {
        // A refused command returns 0 and explains why in its reply line.
        assertEquals(0, host.server.runConsoleCommand("take level Dev 11"));
        assertEquals("Dev has 10 levels, not enough to remove 11.", lastConsoleLine());
        assertEquals(0, host.server.runConsoleCommand("take points Dev 161"));
        assertEquals("Dev has 160 XP points, not enough to remove 161.", lastConsoleLine());

        assertEquals(0, host.server.runConsoleCommand("take level Dev 0"));
        assertEquals("Integer must not be less than 1, found 0", lastConsoleLine());

        // At permission level 1 the player cannot see the command, so it reads as unknown and
        // removes nothing.
        host.player.permissionLevel = 1;
        assertEquals(0, host.server.m_129892_().m_230957_(host.player.createCommandSourceStack(), "/take level Dev 1"));
        assertTrue(host.player.chat.get(host.player.chat.size() - 1).startsWith("Unknown or incomplete command"));
        assertEquals(10, host.player.f_36078_);
        assertEquals(160, host.player.f_36079_);
    }
}
