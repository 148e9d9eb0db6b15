// Stand-in for the Fabric loader: reads each fabric.mod.json on the classpath and calls its "main"
// entrypoints, then on the client its "client" entrypoints.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import dev.architectury.platform.Platform;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraftforge.api.distmarker.Dist;
import standin.Resources;

public final class FabricLauncher {
    private FabricLauncher() {
    }

    public static void launch(boolean client) throws Exception {
        Platform.setEnv(client ? Dist.CLIENT : Dist.DEDICATED_SERVER);
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(FabricLauncher.class.getClassLoader().getResources("fabric.mod.json"))) {
            mods.add(JsonParser.parseString(Resources.read(url)).getAsJsonObject());
        }
        for (Object entry : entrypoints(mods, "main")) ((ModInitializer) entry).onInitialize();
        if (client) for (Object entry : entrypoints(mods, "client")) ((ClientModInitializer) entry).onInitializeClient();
    }

    private static List<Object> entrypoints(List<JsonObject> mods, String kind) throws Exception {
        List<Object> out = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject all = mod.getAsJsonObject("entrypoints");
            if (all == null || !all.has(kind)) continue;
            for (JsonElement e : all.getAsJsonArray(kind)) {
                // Takes the value as a plain class name with a no-argument constructor; Fabric
                // also accepts the "Class::field" and "Class::method" forms and an "adapter" key,
                // which this ignores.
                String name = e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString();
                out.add(Class.forName(name).getDeclaredConstructor().newInstance());
            }
        }
        return out;
    }
}
