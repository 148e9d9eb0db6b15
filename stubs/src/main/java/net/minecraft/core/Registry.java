// Stand-in for Minecraft: a registry of ids to values, with tags.
package net.minecraft.core;

import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    private final Map<ResourceLocation, Set<T>> tags = new HashMap<>();
    private final ResourceLocation defaultKey;

    public Registry(ResourceLocation defaultKey) {
        this.defaultKey = defaultKey;
    }

    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration: " + id);
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    public T m_7745_(ResourceLocation id) {
        // An unknown id gives null even when a default key is set; Minecraft's item registry gives
        // air instead.
        return id == null ? null : byId.get(id);
    }

    /** The key of a value; a value not registered has the default key (minecraft:air for items), else null. */
    public ResourceLocation m_7981_(T value) {
        return byValue.getOrDefault(value, defaultKey);
    }

    public void bindTag(ResourceLocation tag, Collection<T> values) {
        tags.put(tag, Set.copyOf(values));
    }

    public Set<T> getTag(ResourceLocation tag) {
        return tags.getOrDefault(tag, Set.of());
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().iterator();
    }
}
