// Stand-in for Minecraft: the items (listed or by tag) a recipe slot accepts.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
    private final List<Item> items;
    private final List<ResourceLocation> tags;

    private Ingredient(List<Item> items, List<ResourceLocation> tags) {
        this.items = items;
        this.tags = tags;
    }

    public Set<Item> getItems() {
        Set<Item> all = new LinkedHashSet<>(items);
        tags.forEach(tag -> all.addAll(BuiltInRegistries.f_257033_.getTag(tag)));
        return all;
    }

    @Override
    public boolean test(ItemStack stack) {
        // An empty stack never matches here, even for an ingredient with no items; in Minecraft an
        // empty ingredient accepts an empty stack.
        return stack != null && !stack.m_41619_() && getItems().contains(stack.m_41720_());
    }

    public static Ingredient m_43917_(JsonElement json) {
        if (json == null || json.isJsonNull()) throw new JsonParseException("Item cannot be null");
        List<Item> items = new ArrayList<>();
        List<ResourceLocation> tags = new ArrayList<>();
        for (JsonElement e : json.isJsonArray() ? json.getAsJsonArray().asList() : List.of(json)) {
            JsonObject value = e.getAsJsonObject();
            if (value.has("item") && value.has("tag")) throw new JsonParseException("An ingredient entry is either a tag or an item, not both");
            if (value.has("item")) {
                String id = value.get("item").getAsString();
                Item item = BuiltInRegistries.f_257033_.m_7745_(ResourceLocation.m_135820_(id));
                if (item == null) throw new JsonParseException("Unknown item '" + id + "'");
                items.add(item);
            } else if (value.has("tag")) {
                tags.add(new ResourceLocation(value.get("tag").getAsString()));
            } else {
                throw new JsonParseException("An ingredient entry needs either a tag or an item");
            }
        }
        return new Ingredient(items, tags);
    }

    public void m_43923_(FriendlyByteBuf buf) {
        Set<Item> all = getItems();
        buf.m_130130_(all.size());
        // Only each item's registry id is written here; Minecraft writes whole item stacks.
        for (Item item : all) buf.m_130085_(BuiltInRegistries.f_257033_.m_7981_(item));
    }

    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        int size = buf.m_130242_();
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < size; i++) items.add(BuiltInRegistries.f_257033_.m_7745_(buf.m_130281_()));
        return new Ingredient(items, List.of());
    }
}
