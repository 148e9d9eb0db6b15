// Stand-in for Minecraft: a screen showing a menu: background, slots with their items, labels, tooltips.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.TooltipFlag;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int titleLabelX = 8;
    protected int titleLabelY = 6;
    protected int f_97730_ = 8;
    protected int f_97731_;
    protected final T f_97732_;
    protected final Component f_169604_;
    protected int f_97735_;
    protected int f_97736_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.f_169604_ = inventory.getDisplayName();
        this.f_97731_ = f_97727_ - 94;
    }

    public T getMenu() {
        return f_97732_;
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (width - f_97726_) / 2;
        f_97736_ = (height - f_97727_) / 2;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        // No slot highlight, carried item or hover tooltip is drawn here, unlike Minecraft.
        for (Slot slot : f_97732_.f_38839_) {
            if (!slot.m_6657_()) continue;
            graphics.m_280480_(slot.m_7993_(), f_97735_ + slot.x, f_97736_ + slot.y);
            graphics.m_280370_(f_96547_, slot.m_7993_(), f_97735_ + slot.x, f_97736_ + slot.y);
        }
        // Labels use raw screen coordinates; Minecraft offsets them by the panel origin.
        m_280003_(graphics, mouseX, mouseY);
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280614_(f_96547_, f_96539_, titleLabelX, titleLabelY, 4210752, false);
        graphics.m_280614_(f_96547_, f_169604_, f_97730_, f_97731_, 4210752, false);
    }

    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
        for (Slot slot : f_97732_.f_38839_) {
            int x = f_97735_ + slot.x;
            int y = f_97736_ + slot.y;
            if (slot.m_6657_() && mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16) {
                graphics.m_280666_(f_96547_, slot.m_7993_().m_41651_(minecraft.f_91074_, TooltipFlag.Default.f_256752_), mouseX, mouseY);
            }
        }
    }

    protected void m_181908_() {
    }

    @Override
    public void tick() {
        // Runs every time; Minecraft ticks the container only while the player is alive and
        // otherwise closes it.
        m_181908_();
    }
}
