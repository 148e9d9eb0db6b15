// Stand-in for Minecraft: a player's inventory: hotbar 0-8, main 9-35, armor 36-39 (feet to head), offhand 40.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final Player player;
    private final NonNullList<ItemStack> items = NonNullList.m_122780_(41, ItemStack.f_41583_);

    public Inventory(Player player) {
        this.player = player;
    }

    public Component getDisplayName() {
        return Component.m_237115_("container.inventory");
    }

    @Override
    public int m_6643_() {
        return items.size();
    }

    @Override
    public boolean m_7983_() {
        return items.stream().allMatch(ItemStack::m_41619_);
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        return ContainerHelper.m_18969_(items, slot, amount);
    }

    @Override
    public ItemStack m_8016_(int slot) {
        return ContainerHelper.m_18966_(items, slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
    }

    /**
     * Empty here; the game counts each change.
     */
    @Override
    public void m_6596_() {
    }

    /**
     * Owner only here; the game allows any player within eight blocks while the owner is not
     * removed.
     */
    @Override
    public boolean m_6542_(Player player) {
        return player == this.player;
    }

    @Override
    public void m_6211_() {
        items.clear();
    }
}
