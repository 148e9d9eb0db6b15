// Stand-in for Minecraft: data and logic attached to a block position, saved to NBT.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected final BlockPos f_58858_;
    private final BlockState blockState;
    protected Level f_58857_;
    public boolean unsaved;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> getType() {
        return type;
    }

    public BlockPos getBlockPos() {
        return f_58858_;
    }

    public BlockState m_58900_() {
        return blockState;
    }

    public void setLevel(Level level) {
        this.f_58857_ = level;
    }

    public void m_6596_() {
        // Only sets a flag here; Minecraft also marks the chunk unsaved and updates nearby
        // comparators.
        unsaved = true;
    }

    protected void m_183515_(CompoundTag tag) {
    }

    public void m_142466_(CompoundTag tag) {
    }

    public CompoundTag saveWithoutMetadata() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }
}
