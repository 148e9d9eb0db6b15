// Stand-in for Minecraft: the keys of the registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class Registries {
    public static final ResourceKey<Registry<Block>> f_256747_ = ResourceKey.registry("block");
    public static final ResourceKey<Registry<Item>> f_256913_ = ResourceKey.registry("item");
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = ResourceKey.registry("creative_mode_tab");
    public static final ResourceKey<Registry<BlockEntityType<?>>> f_256922_ = ResourceKey.registry("block_entity_type");
    public static final ResourceKey<Registry<RecipeType<?>>> f_256954_ = ResourceKey.registry("recipe_type");
    public static final ResourceKey<Registry<RecipeSerializer<?>>> f_256764_ = ResourceKey.registry("recipe_serializer");
    public static final ResourceKey<Registry<MenuType<?>>> f_256798_ = ResourceKey.registry("menu");
    public static final ResourceKey<Registry<Enchantment>> ENCHANTMENT = ResourceKey.registry("enchantment");
    public static final ResourceKey<Registry<SoundEvent>> SOUND_EVENT = ResourceKey.registry("sound_event");

    private Registries() {
    }
}
