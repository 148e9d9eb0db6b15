// Stand-in for Minecraft: who asks for a collision shape.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
