// Stand-in for Minecraft: a player with experience, an inventory and an open menu.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;
import java.util.UUID;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {
    public int f_36078_;
    public int f_36079_;
    public float experienceProgress;
    public AbstractContainerMenu f_36096_;
    private final String name;
    private final Inventory inventory = new Inventory(this);

    protected Player(Level level, UUID uuid, String name) {
        super(level, uuid);
        this.name = name;
    }

    public Inventory getInventory() {
        return inventory;
    }

    @Override
    public String m_6302_() {
        return name;
    }

    public OptionalInt m_5893_(MenuProvider provider) {
        return OptionalInt.empty();
    }

    public void m_6749_(int levels) {
        f_36078_ += levels;
        if (f_36078_ < 0) {
            f_36078_ = 0;
            experienceProgress = 0;
            f_36079_ = 0;
        }
    }

    /**
     * Unlike the game, the points are not also added to the player's score.
     */
    public void m_6756_(int points) {
        experienceProgress += (float) points / xpNeededForNextLevel();
        f_36079_ = Math.max(0, f_36079_ + points);
        while (experienceProgress < 0) {
            float missing = experienceProgress * xpNeededForNextLevel();
            if (f_36078_ > 0) {
                m_6749_(-1);
                experienceProgress = 1 + missing / xpNeededForNextLevel();
            } else {
                m_6749_(-1);
                experienceProgress = 0;
            }
        }
        while (experienceProgress >= 1) {
            experienceProgress = (experienceProgress - 1) * xpNeededForNextLevel();
            m_6749_(1);
            experienceProgress /= xpNeededForNextLevel();
        }
    }

    public int xpNeededForNextLevel() {
        return f_36078_ >= 30 ? 112 + (f_36078_ - 30) * 9 : f_36078_ >= 15 ? 37 + (f_36078_ - 15) * 5 : 7 + f_36078_ * 2;
    }
}
