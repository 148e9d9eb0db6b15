// Stand-in for Minecraft: the key of a registry (the location of the registry itself).
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
    public static <T> ResourceKey<T> registry(String name) {
        return new ResourceKey<>(new ResourceLocation(name));
    }
}
