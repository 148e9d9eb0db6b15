// Stand-in for Minecraft: the vanilla items the mod's code and its shipped recipe name.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item AIR = register("air", 64);
    /**
     * Anvil is registered as a plain Item here, whereas in Minecraft it is a BlockItem that places
     * the anvil block.
     */
    public static final Item f_42146_ = register("anvil", 64);
    public static final Item f_42690_ = register("enchanted_book", 1);
    public static final Item DIAMOND_SWORD = register("diamond_sword", 1);
    public static final Item COAL = register("coal", 64);
    public static final Item EMERALD = register("emerald", 64);
    public static final Item AMETHYST_SHARD = register("amethyst_shard", 64);

    private Items() {
    }

    private static Item register(String name, int stackSize) {
        return BuiltInRegistries.f_257033_.register(new ResourceLocation(name), new Item(new Item.Properties().stacksTo(stackSize)));
    }
}
