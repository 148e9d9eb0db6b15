// Stand-in for Minecraft: the vanilla enchantments the shipped recipe names.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Enchantments {
    public static final Enchantment SHARPNESS = register("sharpness", 5);
    public static final Enchantment UNBREAKING = register("unbreaking", 3);

    private Enchantments() {
    }

    private static Enchantment register(String name, int maxLevel) {
        return BuiltInRegistries.f_256876_.register(new ResourceLocation(name), new Enchantment(maxLevel));
    }
}
