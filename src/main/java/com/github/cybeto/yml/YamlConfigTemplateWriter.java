package com.github.cybeto.yml;

import com.github.cybeto.enchantmentforge.libs.snakeyaml.Yaml;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Writes a YAML config file from a template: the header as comment lines, then every dotted key
 * nested by its dots with its comment above it. A key the existing file already holds keeps the
 * value written there, so an admin's edit survives the next start; a missing key gets its default.
 */
public class YamlConfigTemplateWriter {
    private final File file;
    private String header = "";
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final Map<String, String> comments = new LinkedHashMap<>();

    public YamlConfigTemplateWriter(File file) {
        this.file = file;
    }

    public YamlConfigTemplateWriter header(String header) {
        this.header = header;
        return this;
    }

    public YamlConfigTemplateWriter add(String key, Object defaultValue, String comment) {
        defaults.put(key, defaultValue);
        comments.put(key, comment);
        return this;
    }

    public void write() {
        Yaml yaml = new Yaml();
        Map<?, ?> existing = Map.of();
        if (file.isFile()) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                if (yaml.load(reader) instanceof Map<?, ?> loaded) existing = loaded;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        // Group the keys into a tree first, so keys sharing a section are written under it once.
        Map<String, Object> tree = new LinkedHashMap<>();
        for (String key : defaults.keySet()) {
            String[] parts = key.split("\\.");
            Map<String, Object> node = tree;
            for (int i = 0; i < parts.length - 1; i++) {
                node = castSection(node.computeIfAbsent(parts[i], k -> new LinkedHashMap<String, Object>()));
            }
            node.put(parts[parts.length - 1], key);
        }

        StringBuilder out = new StringBuilder();
        for (String line : header.split("\n")) {
            out.append("# ").append(line).append('\n');
        }
        out.append('\n');
        writeSection(out, tree, 0, existing, yaml);

        try {
            Files.writeString(file.toPath(), out, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void writeSection(StringBuilder out, Map<String, Object> section, int depth, Map<?, ?> existing, Yaml yaml) {
        String indent = "  ".repeat(depth);
        for (Map.Entry<String, Object> entry : section.entrySet()) {
            if (entry.getValue() instanceof Map<?, ?>) {
                out.append(indent).append(entry.getKey()).append(":\n");
                writeSection(out, castSection(entry.getValue()), depth + 1, existing, yaml);
            } else {
                String key = (String) entry.getValue();
                Object value = YamlConfigUtil.find(existing, key);
                if (value == null) value = defaults.get(key);
                out.append(indent).append("# ").append(comments.get(key)).append('\n');
                out.append(indent).append(entry.getKey()).append(": ").append(yaml.dump(value).trim()).append('\n');
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castSection(Object section) {
        return (Map<String, Object>) section;
    }
}
