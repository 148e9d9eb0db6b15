/*
 * Checks the config file that CommonConfig.generateConfig writes under a temporary game folder,
 * reads it back through ConfigReader and YamlConfigUtil, and checks that values edited in the file
 * survive the next generation. It also checks that ConfigHelper.debug prints at WARN once Debug is
 * turned on in the file. The helpers must run in order: generate points the platform at the temp
 * folder before anything reads the file.
 */
package com.github.cybeto.enchantmentforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.cybeto.enchantmentforge.config.CommonConfig;
import com.github.cybeto.enchantmentforge.config.ConfigHelper;
import com.github.cybeto.enchantmentforge.config.ConfigReader;
import com.github.cybeto.yml.YamlConfigUtil;

import dev.architectury.platform.Platform;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J4: the config file written at start, read back, kept across starts, and the debug log. */
class ConfigTest {
    @TempDir
    Path dir;

    /**
     * Points the platform's game folder at this test's temp directory first, so the config path
     * resolves inside it; a second call writes the file again over whatever is already there.
     */
    private Path generate() {
        Platform.setGameFolder(dir);
        Path file = Platform.getConfigFolder().resolve("enchantmentforge/config.yml");
        CommonConfig.generateConfig(file);
        return file;
    }

    /**
     * Generates the file, then swaps one literal line of its text, so the edit lands in exactly
     * the text generateConfig produced.
     */
    private Path edit(String from, String to) throws IOException {
        Path file = generate();
        Files.writeString(file, Files.readString(file).replace(from, to));
        return file;
    }

    @Test
    void writesTheHeaderAndEachNestedKeyWithItsCommentAndDefault() throws IOException {
        String text = Files.readString(generate());
        assertTrue(text.startsWith("# Common configuration for Enchantment Forging\n# Useful Links:"), text);
        // Each nesting level adds two spaces, so Right sits three sections deep at six spaces,
        // with its comment line at the same indent just above it.
        assertTrue(text.contains("Forge:\n  Animation:\n    Settings:\n      # How Long In Ticks Should The Lava Input Animation Take\n      Right: 15\n"), text);
        assertTrue(text.contains("\n  Settings:\n    # Should Debug Messages Be Printed\n    Debug: false\n"), text);
        YamlConfigUtil config = new ConfigReader().getConfig();
        assertEquals(15, config.getInt("Forge.Animation.Settings.Middle", 0));
        assertTrue(config.getBoolean("Forge.Animation.Settings.Drain", false));
    }

    @Test
    void anEditedValueSurvivesTheNextStartAndAMissingKeyFallsBack() throws IOException {
        // The first generation writes 15 and the edit makes it 40; the second generation must keep
        // 40 rather than put back the default.
        Path file = edit("Right: 15", "Right: 40");
        generate();
        assertTrue(Files.readString(file).contains("# How Long In Ticks Should The Lava Input Animation Take\n      Right: 40\n"));
        assertEquals(40, new ConfigReader().getConfig().getInt("Forge.Animation.Settings.Right", 15));

        // Blanking the line removes the key, so getInt finds nothing at the path and returns the
        // 15 passed in.
        Files.writeString(file, Files.readString(file).replace("Right: 40", ""));
        assertEquals(15, new ConfigReader().getConfig().getInt("Forge.Animation.Settings.Right", 15));
    }

    @Test
    void debugOnLogsAtWarnToTheModLogger() throws IOException {
        edit("Debug: false", "Debug: true");
        // System.err is swapped for a buffer so the log line can be read, and restored in finally
        // so later tests print normally.
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            ConfigHelper.debug("forge debug line");
        } finally {
            System.setErr(err);
        }
        assertTrue(out.toString().contains("WARN enchantmentforge - forge debug line"), out.toString());
    }
}
