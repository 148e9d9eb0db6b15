// Stand-in for Minecraft: an entity in a level.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public abstract class Entity {
    public int f_19797_;
    private final Level level;
    private final UUID uuid;
    private final RandomSource random = new RandomSource();
    /**
     * Always the origin here; in the game an entity's position changes as it moves.
     */
    private final BlockPos position = BlockPos.ZERO;

    protected Entity(Level level, UUID uuid) {
        this.level = level;
        this.uuid = uuid;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public BlockPos m_20183_() {
        return position;
    }

    public Level m_9236_() {
        return level;
    }

    public MinecraftServer m_20194_() {
        return level.m_7654_();
    }

    public RandomSource m_217043_() {
        return random;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.m_5594_(null, position, sound, SoundSource.PLAYERS, volume, pitch);
    }

    public abstract String m_6302_();

    public Component m_7755_() {
        return Component.m_237113_(m_6302_());
    }
}
