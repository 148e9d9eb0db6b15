// Stand-in for Minecraft: a count of one item, with its NBT tag.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public static ItemStack of(CompoundTag tag) {
        Item item = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(tag.m_128461_("id")));
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, tag.m_128451_("Count"));
        if (tag.m_128441_("tag")) stack.tag = tag.getCompound("tag").copy();
        return stack;
    }

    public CompoundTag save(CompoundTag out) {
        out.m_128359_("id", BuiltInRegistries.f_257033_.m_7981_(item).toString());
        // The game writes Count as a byte; this stub writes an int.
        out.m_128405_("Count", count);
        if (tag != null) out.put("tag", tag.copy());
        return out;
    }

    public boolean m_41619_() {
        return this == f_41583_ || item == null || item == Items.AIR || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.AIR : item;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41774_(int amount) {
        m_41764_(count - amount);
    }

    public int getMaxStackSize() {
        return m_41720_().getMaxStackSize();
    }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, count);
        ItemStack part = m_41777_();
        part.m_41764_(taken);
        m_41774_(taken);
        return part;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.copy();
        return copy;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag getOrCreateTag() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public boolean m_204117_(TagKey<Item> key) {
        return BuiltInRegistries.f_257033_.getTag(key.location()).contains(m_41720_());
    }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag);
    }

    public static boolean m_41728_(ItemStack a, ItemStack b) {
        if (a.m_41619_() && b.m_41619_()) return true;
        return a.m_41613_() == b.m_41613_() && isSameItemSameTags(a, b);
    }

    /**
     * Ignores a custom name in the display tag, which the game shows.
     */
    public Component getHoverName() {
        return Component.m_237115_(m_41720_().getDescriptionId());
    }

    /**
     * Far shorter than the game's tooltip: no lore, attributes or durability, and advanced mode
     * adds only the id.
     */
    public List<Component> m_41651_(Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        EnchantmentHelper.m_44831_(this).forEach((enchantment, level) -> lines.add(enchantment.m_44700_(level)));
        if (flag.isAdvanced()) lines.add(Component.m_237113_(BuiltInRegistries.f_257033_.m_7981_(m_41720_()).toString()));
        return lines;
    }

    /**
     * Gives the full id, such as 3 minecraft:stone, where the game gives only the path.
     */
    @Override
    public String toString() {
        return m_41613_() + " " + BuiltInRegistries.f_257033_.m_7981_(m_41720_());
    }
}
