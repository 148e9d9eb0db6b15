// Stand-in for Minecraft: read access to blocks.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockGetter {
    BlockEntity m_7702_(BlockPos pos);
}
