// Stand-in for Minecraft: a level of block states and block entities; it keeps dropped items and
// played sounds so a run can read them, and ticks block entities through their block's ticker.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level implements BlockGetter {
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    public final List<ItemStack> drops = new ArrayList<>();
    public final List<PlayedSound> sounds = new ArrayList<>();
    public int blockUpdates;

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public BlockState getBlockState(BlockPos pos) {
        // An unset position gives null here; Minecraft gives the air state.
        return blocks.get(pos);
    }

    /** Places a state: the old block's onRemove runs, then a new entity block gets its block entity. */
    public void setBlock(BlockPos pos, BlockState state) {
        // Setting the state already there still runs onRemove here; Minecraft does nothing for an
        // unchanged state.
        BlockState old = blocks.put(pos, state);
        if (old != null) old.m_60734_().m_6810_(old, this, pos, state, false);
        if (state.m_60734_() instanceof EntityBlock entityBlock && !blockEntities.containsKey(pos)) {
            BlockEntity blockEntity = entityBlock.m_142194_(pos, state);
            if (blockEntity != null) setBlockEntity(blockEntity);
        }
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntity.setLevel(this);
        blockEntities.put(blockEntity.getBlockPos(), blockEntity);
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void removeBlockEntity(BlockPos pos) {
        blockEntities.remove(pos);
    }

    public void dropItem(BlockPos pos, ItemStack stack) {
        if (!stack.m_41619_()) drops.add(stack.m_41777_());
    }

    public void m_46717_(BlockPos pos, Block block) {
        // no comparators or neighbours in the stand-in level
    }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        blockUpdates++;
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(pos, sound, source, volume, pitch));
    }

    public abstract RecipeManager m_7465_();

    public RegistryAccess m_9598_() {
        return RegistryAccess.BUILT_IN;
    }

    public MinecraftServer m_7654_() {
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            BlockState state = blockEntity.m_58900_();
            if (!(state.m_60734_() instanceof EntityBlock block)) continue;
            // The ticker is fetched on every tick and the type is not checked against the block;
            // Minecraft binds a ticker once and skips types not valid for the state.
            BlockEntityTicker ticker = block.m_142354_(this, state, (net.minecraft.world.level.block.entity.BlockEntityType) blockEntity.getType());
            if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
        }
    }

    public record PlayedSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }
}
