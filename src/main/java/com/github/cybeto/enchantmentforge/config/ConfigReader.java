/*
 * Loads the mod's YAML config from enchantmentforge/config.yml in the platform config folder, once
 * per instance, and wraps it in YamlConfigUtil. A second copy can be installed with
 * setSyncedConfig; it is static, so every instance sees it, and getConfig prefers it only on the
 * client and only once it is set.
 */
package com.github.cybeto.enchantmentforge.config;

import com.github.cybeto.enchantmentforge.libs.snakeyaml.Yaml;
import com.github.cybeto.yml.YamlConfigUtil;

import dev.architectury.platform.Platform;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;

import net.minecraftforge.api.distmarker.Dist;

public class ConfigReader {

    /**
     * Shared by all instances and null until setSyncedConfig is first called.
     */
    private static YamlConfigUtil syncedConfig;
    private static Map<String, Object> syncedRaw;

    private final YamlConfigUtil localConfig;
    private final Map<String, Object> localRaw;

    public ConfigReader() {
        Path configPath = Platform.getConfigFolder().resolve("enchantmentforge/config.yml");
        File file = configPath.toFile();

        Map<String, Object> data;
        // Any IOException, including a missing file, is rethrown as an unchecked RuntimeException,
        // so construction fails outright.
        try (FileReader reader = new FileReader(file)) {
            Yaml yaml = new Yaml();
            data = yaml.load(reader);
        } catch (IOException e) {
            throw new RuntimeException("Failed to load config file", e);
        }

        this.localConfig = new YamlConfigUtil(data);
        this.localRaw = data;
    }

    public static void setSyncedConfig(Map<String, Object> data) {
        syncedConfig = new YamlConfigUtil(data);
        syncedRaw = data;
    }

    // On the client the server-synced values take precedence once received
    public YamlConfigUtil getConfig() {
        return Platform.getEnv() == Dist.CLIENT && syncedConfig != null ? syncedConfig : localConfig;
    }

    /**
     * Returns the held map itself rather than a copy, so changes made by a caller show up in later
     * calls.
     */
    public Map<String, Object> getRawLocal() {
        return localRaw;
    }

}
