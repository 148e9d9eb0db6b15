// Stand-in for Minecraft: the game's registries, and the bootstrap that fills the vanilla entries.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BuiltInRegistries {
    private static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
    public static final Registry<Item> f_257033_ = make(Registries.f_256913_, new ResourceLocation("air"));
    public static final Registry<Enchantment> f_256876_ = make(Registries.ENCHANTMENT, null);
    public static final Registry<SoundEvent> f_256894_ = make(Registries.SOUND_EVENT, null);
    /**
     * No default key, so an unregistered block has a null key; in Minecraft the block registry
     * defaults to air.
     */
    public static final Registry<Block> BLOCK = make(Registries.f_256747_, null);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = make(Registries.f_256922_, null);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = make(Registries.f_279569_, null);
    public static final Registry<RecipeType<?>> RECIPE_TYPE = make(Registries.f_256954_, null);
    public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = make(Registries.f_256764_, null);
    public static final Registry<MenuType<?>> MENU = make(Registries.f_256798_, null);

    private BuiltInRegistries() {
    }

    private static <T> Registry<T> make(ResourceKey<Registry<T>> key, ResourceLocation defaultKey) {
        Registry<T> registry = new Registry<>(defaultKey);
        ALL.put(key, registry);
        return registry;
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> get(ResourceKey<Registry<T>> key) {
        return (Registry<T>) ALL.get(key);
    }

    /** Registers the vanilla items, enchantments and sounds, as the game's bootstrap does. */
    public static void bootStrap() {
        // Registries stay open after this; Minecraft's bootstrap freezes them, after which a
        // direct register call throws.
        for (Class<?> holder : new Class<?>[] {Items.class, Enchantments.class, SoundEvents.class}) {
            try {
                Class.forName(holder.getName(), true, holder.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
