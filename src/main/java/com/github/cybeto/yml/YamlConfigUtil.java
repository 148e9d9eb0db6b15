package com.github.cybeto.yml;

import java.util.Map;

/**
 * Reads values from a loaded YAML map by dotted path, e.g. "Forge.Settings.Debug", falling back to
 * the given default when the key is missing or holds another type. Numbers of any kind are read as
 * int, so a 3.0 that arrived through JSON reads as 3.
 */
public class YamlConfigUtil {
    private final Map<String, Object> data;

    public YamlConfigUtil(Map<String, Object> data) {
        this.data = data == null ? Map.of() : data;
    }

    public int getInt(String path, int defaultValue) {
        return find(data, path) instanceof Number number ? number.intValue() : defaultValue;
    }

    public boolean getBoolean(String path, boolean defaultValue) {
        return find(data, path) instanceof Boolean value ? value : defaultValue;
    }

    /** The value at a dotted path, or null when any part of the path is missing. */
    static Object find(Map<?, ?> data, String path) {
        Object node = data;
        for (String part : path.split("\\.")) {
            if (!(node instanceof Map<?, ?> map)) return null;
            node = map.get(part);
        }
        return node;
    }
}
