// Stand-in for Minecraft: a kind of recipe, matched by identity.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
}
