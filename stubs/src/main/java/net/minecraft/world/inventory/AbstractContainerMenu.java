// Stand-in for Minecraft: a menu of slots and data values, with shift-click moves and the sync of
// the server menu to its client copy.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.create();
    private final List<ContainerData> dataSlots = new ArrayList<>();
    private final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        return menuType;
    }

    protected static void m_38869_(Container container, int size) {
        if (container.m_6643_() < size) throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + size);
    }

    /**
     * Unlike the game, no copies of the slot's contents are kept for change tracking.
     */
    protected Slot m_38897_(Slot slot) {
        slot.index = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    protected void m_38884_(ContainerData data) {
        dataSlots.add(data);
    }

    public abstract boolean m_6875_(Player player);

    public abstract ItemStack m_7648_(Player player, int index);

    /** Merges into stacks of the same item first, then fills the first empty slot that takes it. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        // The game also keeps damaged items out of this merge pass; this stub's stacks have no
        // damage.
        if (stack.getMaxStackSize() > 1) {
            for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                ItemStack current = slot.m_7993_();
                if (current.m_41619_() || !ItemStack.isSameItemSameTags(stack, current)) continue;
                int max = Math.min(slot.getMaxStackSize(), stack.getMaxStackSize());
                int total = current.m_41613_() + stack.m_41613_();
                if (total <= max) {
                    stack.m_41764_(0);
                    current.m_41764_(total);
                    slot.m_6654_();
                    moved = true;
                } else if (current.m_41613_() < max) {
                    stack.m_41774_(max - current.m_41613_());
                    current.m_41764_(max);
                    slot.m_6654_();
                    moved = true;
                }
            }
        }
        if (!stack.m_41619_()) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                    slot.m_269060_(stack.split(Math.min(stack.m_41613_(), slot.getMaxStackSize())));
                    slot.m_6654_();
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }

    /** The client copy takes the server menu's slot contents and data values, as the game syncs them. */
    public void syncFrom(AbstractContainerMenu server) {
        for (int i = 0; i < f_38839_.size() && i < server.f_38839_.size(); i++) {
            Slot slot = f_38839_.get(i);
            // Writes straight to the container, so unlike the game's Slot.set path no change
            // notice is raised.
            slot.container.m_6836_(slot.getContainerSlot(), server.f_38839_.get(i).m_7993_().m_41777_());
        }
        for (int d = 0; d < dataSlots.size() && d < server.dataSlots.size(); d++) {
            ContainerData from = server.dataSlots.get(d);
            for (int i = 0; i < from.m_6499_(); i++) dataSlots.get(d).m_8050_(i, from.m_6413_(i));
        }
    }
}
