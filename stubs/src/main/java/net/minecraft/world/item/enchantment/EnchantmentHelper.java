// Stand-in for Minecraft: a stack's enchantments, kept in its tag as a list of {id, lvl}.
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
    /**
     * Enchanted books use this key too in this stub; Minecraft keeps a book's enchantments under
     * StoredEnchantments.
     */
    private static final String KEY = "Enchantments";

    private EnchantmentHelper() {
    }

    public static int m_182438_(CompoundTag entry) {
        return Math.max(0, Math.min(255, entry.m_128451_("lvl")));
    }

    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        Integer level = m_44831_(stack).get(enchantment);
        return level == null ? 0 : level;
    }

    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> out = new LinkedHashMap<>();
        if (stack.m_41619_() || stack.m_41783_() == null) return out;
        for (CompoundTag entry : stack.m_41783_().getList(KEY)) {
            Enchantment enchantment = BuiltInRegistries.f_256876_.m_7745_(ResourceLocation.m_135820_(entry.m_128461_("id")));
            if (enchantment != null) out.put(enchantment, m_182438_(entry));
        }
        return out;
    }

    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        List<CompoundTag> list = new ArrayList<>();
        enchantments.forEach((enchantment, level) -> {
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("id", BuiltInRegistries.f_256876_.m_7981_(enchantment).toString());
            entry.m_128405_("lvl", level);
            list.add(entry);
        });
        if (list.isEmpty()) {
            if (stack.m_41783_() != null) stack.m_41783_().remove(KEY);
        } else {
            stack.getOrCreateTag().putList(KEY, list);
        }
    }
}
