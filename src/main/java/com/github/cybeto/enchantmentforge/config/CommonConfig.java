/*
 * Writes a commented YAML template of default settings to the given path, creating any missing
 * parent folders first. The keys and defaults match the fallbacks ConfigHelper uses when a key is
 * absent, so a freshly generated file and a file lacking these keys yield the same values.
 * ConfigReader throws a RuntimeException when its file cannot be read, so when the file may not
 * exist this must run before ConfigHelper is first loaded.
 */
package com.github.cybeto.enchantmentforge.config;

import com.github.cybeto.yml.YamlConfigTemplateWriter;

import java.io.File;
import java.nio.file.Path;

public class CommonConfig {

    public static void generateConfig(Path path) {
        File yamlFile = new File(path.toUri());
        // Only the parent directories are created here; the file itself comes from writer.write()
        // below.
        yamlFile.getParentFile().mkdirs();
        YamlConfigTemplateWriter writer = new YamlConfigTemplateWriter(path.toFile());

        // Key paths are dotted and must match the strings in ConfigHelper exactly; with these
        // defaults getTotalTickTime returns 15 + 15 + 15 = 45.
        writer.header("""
                    Common configuration for Enchantment Forging
                    Useful Links: https://mod-docs.example/
                    The Crafting Speed Is Based Of The Total Ticks Of Input, Middle, Output
                    Draining Is The Same Length As The Input Animation
                    So If You Set The Animation Speed To 15 Ticks, The Crafting Time Is 15 * 3 Ticks
                    And If Drain Is True, It Would Be (15 + 15 + 15) * 2
                    Values Shown Above Corresponds To The Default Config.
                    """)
                .add("Forge.Animation.Settings.Right", 15, "How Long In Ticks Should The Lava Input Animation Take")
                .add("Forge.Animation.Settings.Middle", 15, "How Long In Ticks Should The Lava To Item Animation Take")
                .add("Forge.Animation.Settings.Left", 15, "How Long In Ticks Should The Item To Lava Animation Take")
                .add("Forge.Animation.Settings.Drain", true, "Should The Lava Draining be Animated")
                .add("Forge.Settings.Debug", false, "Should Debug Messages Be Printed")
                .add("Forge.Settings.AutoCraft", false, "**Coming Soon** Should Auto Crafting Be Enabled");

        writer.write();
    }
}
