// Stand-in for Minecraft: the en_us translations of every pack on the classpath.
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.util.HashMap;
import java.util.Map;
import standin.Resources;

public final class Language {
    private static Map<String, String> table;

    private Language() {
    }

    public static synchronized String get(String key) {
        if (table == null) {
            table = new HashMap<>();
            // Only en_us is read; Minecraft layers the selected language over it.
            for (var url : Resources.find("pack.mcmeta", "assets/", "/lang/en_us.json").values()) {
                JsonParser.parseString(Resources.read(url)).getAsJsonObject().entrySet()
                        .forEach(e -> table.put(e.getKey(), e.getValue().getAsString()));
            }
        }
        return table.getOrDefault(key, key);
    }
}
