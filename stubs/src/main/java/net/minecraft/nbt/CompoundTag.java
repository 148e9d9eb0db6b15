// Stand-in for Minecraft: an NBT compound. Values are Integer, Boolean, String, CompoundTag or
// List<CompoundTag>.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CompoundTag {
    private final Map<String, Object> values = new TreeMap<>();

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public void put(String key, CompoundTag value) {
        values.put(key, value);
    }

    public void putList(String key, List<CompoundTag> value) {
        values.put(key, value);
    }

    public void remove(String key) {
        values.remove(key);
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public int m_128451_(String key) {
        // A Boolean reads as 0 here; Minecraft stores booleans as bytes, so true gives 1.
        return values.get(key) instanceof Integer i ? i : 0;
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public boolean m_128471_(String key) {
        // An Integer reads as false here; Minecraft gives true when its low byte is not zero.
        return values.get(key) instanceof Boolean b && b;
    }

    public CompoundTag getCompound(String key) {
        return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    @SuppressWarnings("unchecked")
    public List<CompoundTag> getList(String key) {
        return values.get(key) instanceof List<?> l ? (List<CompoundTag>) l : new ArrayList<>();
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> {
            if (v instanceof CompoundTag c) v = c.copy();
            else if (v instanceof List<?> l) v = new ArrayList<>(l.stream().map(e -> ((CompoundTag) e).copy()).toList());
            copy.values.put(k, v);
        });
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
