// Stand-in for Minecraft: draws nothing, but keeps every text, texture blit, fill, item and tooltip
// so a run can read back what a screen shows. A texture missing from the resources is an error.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final List<TextDraw> texts = new ArrayList<>();
    public final List<Blit> blits = new ArrayList<>();
    public final List<int[]> fills = new ArrayList<>();
    public final List<ItemDraw> items = new ArrayList<>();
    public final List<List<Component>> tooltips = new ArrayList<>();
    private int scissors;

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        // Keeps only the text and its position; the color and shadow arguments are dropped, so a
        // run cannot check them.
        texts.add(new TextDraw(text, x, y));
        return x + font.m_92895_(text);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.text(), x, y, color, shadow);
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        String path = "assets/" + texture.getNamespace() + "/" + texture.m_135815_();
        if (GuiGraphics.class.getClassLoader().getResource(path) == null) throw new IllegalStateException("Missing texture: " + path);
        blits.add(new Blit(texture, x, y, u, v, width, height));
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        m_280163_(texture, x, y, u, v, width, height, 256, 256);
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        items.add(new ItemDraw(stack, x, y));
    }

    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        // Records only the count, at the item's own corner, where the game right-aligns it in the
        // slot and also draws the durability bar and cooldown.
        if (stack.m_41613_() > 1) texts.add(new TextDraw(String.valueOf(stack.m_41613_()), x, y));
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        fills.add(new int[] {x1, y1, x2, y2, color});
    }

    public void m_280588_(int x1, int y1, int x2, int y2) {
        scissors++;
    }

    public void m_280618_() {
        if (scissors-- == 0) throw new IllegalStateException("Scissor stack underflow");
    }

    public void m_280666_(Font font, List<Component> lines, int x, int y) {
        tooltips.add(lines);
    }

    public record TextDraw(String text, int x, int y) {
    }

    public record ItemDraw(ItemStack stack, int x, int y) {
    }

    public record Blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height) {
    }
}
