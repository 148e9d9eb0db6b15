// Stand-in for Minecraft: drops a container's contents into the level.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public final class Containers {
    private Containers() {
    }

    public static void m_19002_(Level level, BlockPos pos, Container container) {
        for (int i = 0; i < container.m_6643_(); i++) level.dropItem(pos, container.m_8020_(i));
    }
}
