// Stand-in for Minecraft: access to the registries, handed to recipes.
package net.minecraft.core;

public class RegistryAccess {
    public static final RegistryAccess BUILT_IN = new RegistryAccess();
}
