// Stand-in for Minecraft: an enchantment with its maximum level.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;

public class Enchantment {
    private static final String[] ROMAN = {"I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};
    private final int maxLevel;

    public Enchantment(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public int m_6586_() {
        return maxLevel;
    }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.f_256876_.m_7981_(this);
        return "enchantment." + id.getNamespace() + "." + id.m_135815_();
    }

    public Component m_44700_(int level) {
        MutableComponent name = Component.m_237115_(getDescriptionId());
        if (level != 1 || maxLevel != 1) {
            // Levels are literal Roman numerals up to X, then digits, with no colour; Minecraft
            // uses translatable level keys and grey or red styling.
            name.append(Component.m_237113_(" " + (level >= 1 && level <= ROMAN.length ? ROMAN[level - 1] : String.valueOf(level))));
        }
        return name;
    }
}
