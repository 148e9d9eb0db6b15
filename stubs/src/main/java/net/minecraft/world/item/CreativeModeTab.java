// Stand-in for Minecraft: a creative tab; it lists the items whose properties name it.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    private final Component title;
    private final Supplier<ItemStack> icon;

    public CreativeModeTab(Component title, Supplier<ItemStack> icon) {
        this.title = title;
        this.icon = icon;
    }

    public Component getDisplayName() {
        return title;
    }

    /**
     * The supplier runs on every call; the game builds the icon once and keeps it.
     */
    public ItemStack getIconItem() {
        return icon.get();
    }

    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        for (Item item : BuiltInRegistries.f_257033_) if (item.getTab() == this) items.add(new ItemStack(item));
        return items;
    }
}
