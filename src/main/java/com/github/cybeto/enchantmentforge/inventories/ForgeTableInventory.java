/*
 * Holds the forge table's item stacks in a list behind the Container interface so they can be
 * read, changed and saved. m_7407_, m_8016_, m_6836_ and m_6211_ each end by calling m_6596_,
 * which runs the Runnable given to setMarkDirtyCallback. writeNbt and readNbt pass the same list
 * to ContainerHelper for saving and loading.
 */
package com.github.cybeto.enchantmentforge.inventories;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ForgeTableInventory implements Container {
    private final NonNullList<ItemStack> items = NonNullList.m_122780_(3, ItemStack.f_41583_);
    /**
     * Null until setMarkDirtyCallback is called, and m_6596_ checks for that, so changes made
     * before then notify nobody.
     */
    private Runnable markDirtyCallback;

    public void setMarkDirtyCallback(Runnable callback) {
        this.markDirtyCallback = callback;
    }

    @Override
    public int m_6643_() {
        return items.size();
    }

    @Override
    public boolean m_7983_() {
        for (ItemStack stack : items)
            if (!stack.m_41619_()) return false;
        return true;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        ItemStack result = ContainerHelper.m_18969_(items, slot, amount);
        // The callback runs only when m_41619_ is false for the result, whereas m_8016_ below
        // calls m_6596_ with no such check.
        if (!result.m_41619_()) m_6596_();
        return result;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        ItemStack result = ContainerHelper.m_18966_(items, slot);
        m_6596_();
        return result;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
        // The trim happens after the stack is stored, so the stored object is cut too: with
        // m_41613_ at 80 and m_6893_ at 64, it holds 64.
        if (stack.m_41613_() > m_6893_()) stack.m_41764_(m_6893_());
        m_6596_();
    }

    @Override
    public void m_6596_() {
        if (markDirtyCallback != null) markDirtyCallback.run();
    }

    @Override
    public boolean m_6542_(Player player) {
        return true;
    }

    @Override
    public void m_6211_() {
        items.clear();
        m_6596_();
    }

    public void writeNbt(CompoundTag nbt) {
        ContainerHelper.m_18973_(nbt, items);
    }

    public void readNbt(CompoundTag nbt) {
        ContainerHelper.m_18980_(nbt, items);
    }

}
