// Stand-in for Minecraft: the loaded recipes; on the server read from data/<namespace>/recipes/.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import standin.Resources;

public class RecipeManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(RecipeManager.class);
    private final List<Recipe<?>> recipes = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        for (Recipe<?> recipe : recipes) {
            if (recipe.m_6671_() == type && ((T) recipe).m_5818_(container, level)) return Optional.of((T) recipe);
        }
        return Optional.empty();
    }

    public List<Recipe<?>> getRecipes() {
        return recipes;
    }

    public void add(Recipe<?> recipe) {
        recipes.add(recipe);
    }

    /** Reads every recipe file through the serializer its "type" names; a file that fails is logged and skipped. */
    public void load() {
        for (Map.Entry<ResourceLocation, URL> file : Resources.data("recipes").entrySet()) {
            ResourceLocation id = file.getKey();
            try {
                JsonObject json = JsonParser.parseString(Resources.read(file.getValue())).getAsJsonObject();
                RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.m_7745_(new ResourceLocation(json.get("type").getAsString()));
                if (serializer == null) throw new IllegalArgumentException("Invalid or unsupported recipe type '" + json.get("type").getAsString() + "'");
                recipes.add(serializer.m_6729_(id, json));
            } catch (RuntimeException e) {
                LOGGER.error("Parsing error loading recipe {}", id, e);
            }
        }
    }
}
