// Stand-in for Minecraft: the vanilla sounds the mod and its shipped recipe use.
package net.minecraft.sounds;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11671_ = register("block.anvil.use");
    public static final SoundEvent VILLAGER_NO = register("entity.villager.no");

    private SoundEvents() {
    }

    private static SoundEvent register(String name) {
        ResourceLocation id = new ResourceLocation(name);
        return BuiltInRegistries.f_256894_.register(id, new SoundEvent(id));
    }
}
