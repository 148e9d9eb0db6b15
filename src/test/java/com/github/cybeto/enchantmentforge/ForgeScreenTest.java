/*
 * Renders the Forge screen to a recorded frame and checks what it drew: info box text, item and
 * tooltip draws, the progress arrows, the scroll position, the craft button's pressed state and
 * label placement. Each helper reads one kind of draw from a frame, so tests compare numbers and
 * strings rather than pixels.
 */
package com.github.cybeto.enchantmentforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.cybeto.enchantmentforge.blocks.entitys.ForgeTableBlockEntity;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** J10: what the Forge screen draws, read back from the stand-in renderer. */
class ForgeScreenTest extends WorldTest {

    /**
     * The mouse position decides which tooltips the frame records.
     */
    private static GuiGraphics frame(int mouseX, int mouseY) {
        return host.client.render(mouseX, mouseY);
    }

    private static String text(GuiGraphics frame) {
        return String.join(" ", frame.texts.stream().map(GuiGraphics.TextDraw::text).toList());
    }

    /** The height of the arrow drawn from texture column u, or 0 when it is not drawn. */
    private static int arrow(GuiGraphics frame, float u) {
        // Takes the first blit whose texture column matches u; if none matches, the arrow is
        // treated as not drawn and 0 is returned.
        return frame.blits.stream().filter(b -> b.u() == u).mapToInt(GuiGraphics.Blit::height).findFirst().orElse(0);
    }

    @Test
    void theInfoBoxListsTheNextLevelsCostAndRequirementsWithTheBooksTooltip() {
        ForgeTableBlockEntity table = placeFilledAndOpen(new BlockPos(0, 64, 0), sword(1), new ItemStack(Items.EMERALD), new ItemStack(Items.COAL, 9));
        // The formatting codes are part of the drawn strings, so the match includes them
        // literally.
        assertTrue(text(frame(0, 0)).contains("Fuel Cost: \u00a762 Need level \u00a7a5"));

        // Raising the sword to sharpness 2 moves the next level to a cost of 3, whose line adds an
        // Enchant entry with a book.
        table.inventory.m_6836_(0, sword(2));
        host.tick(1);
        GuiGraphics frame = frame(0, 0);
        assertTrue(text(frame).contains("Fuel Cost: \u00a763 Enchant:"));
        GuiGraphics.ItemDraw book = frame.items.stream().filter(d -> d.stack().m_41720_() == Items.f_42690_).findFirst().orElseThrow();
        // With the mouse at 0,0 nothing is hovered, so no tooltip is drawn.
        assertTrue(frame.tooltips.isEmpty());

        // Item draws are 16 pixels square, so adding 8 to the book's corner hovers its centre.
        List<Component> tooltip = frame(book.x() + 8, book.y() + 8).tooltips.get(0);
        assertEquals(List.of("Enchanted Book", "Unbreaking I"), tooltip.stream().map(Component::getString).toList());
    }

    @Test
    void theArrowsRiseThenFallWithServerProgress() {
        placeFilledAndOpen(new BlockPos(1, 64, 0), sword(0), new ItemStack(Items.EMERALD), new ItemStack(Items.COAL, 9));
        clickCraft();
        host.tick(10);
        // At tick 10 the 242 arrow is 16 high and the 183 arrow is not drawn yet; at 45 both reach
        // 25; at 80 they fall back to 16 and 0.
        assertEquals(16, arrow(frame(0, 0), 242));
        assertEquals(0, arrow(frame(0, 0), 183));
        host.tick(35);
        assertEquals(25, arrow(frame(0, 0), 242));
        assertEquals(25, arrow(frame(0, 0), 183));
        host.tick(35);
        assertEquals(16, arrow(frame(0, 0), 242));
        assertEquals(0, arrow(frame(0, 0), 183));
    }

    /** The list ends in two enchanted-book rows; scrolled to its end, the last one shows whole inside the box. */
    @Test
    void theWheelScrollsALongListToItsLastBook() {
        placeFilledAndOpen(new BlockPos(2, 64, 0), new ItemStack(Items.f_42146_), new ItemStack(Items.EMERALD), new ItemStack(Items.COAL));
        String before = text(frame(0, 0));
        assertTrue(before.contains("Fuel Cost"));
        assertFalse(before.contains("\u00a7b7"));

        // A large negative wheel amount scrolls to the end, so the list's first line, Fuel Cost,
        // leaves the box.
        host.client.mouseScrolled(0, 0, -20);
        GuiGraphics frame = frame(0, 0);
        String after = text(frame);
        assertFalse(after.contains("Fuel Cost"));
        assertTrue(after.contains("\u00a7b7"));
        // The box is found by its fill colour, and element 3 of that fill is taken as its bottom
        // edge.
        int boxBottom = frame.fills.stream().filter(f -> f[4] == 0x88000000).findFirst().orElseThrow()[3];
        List<GuiGraphics.ItemDraw> books = frame.items.stream().filter(d -> d.stack().m_41720_() == Items.f_42690_).toList();
        assertEquals(2, books.size());
        // The second book's bottom edge, its y plus 16, sits 2 pixels above the box's bottom.
        assertEquals(boxBottom - 2, books.get(1).y() + 16);
    }

    @Test
    void theCraftButtonDrawsPressedForFiveTicksAfterAClick() {
        place(new BlockPos(3, 64, 0));
        open(new BlockPos(3, 64, 0));
        clickCraft();
        // The pressed texture row 192 holds through 4 ticks and returns to 176 on the 5th.
        assertEquals(192f, buttonV(frame(0, 0)));
        host.tick(4);
        assertEquals(192f, buttonV(frame(0, 0)));
        host.tick(1);
        assertEquals(176f, buttonV(frame(0, 0)));
    }

    /** The labels are drawn on the panel, so they stand at the same place on it in a wider window. */
    @Test
    void theTitleAndInventoryLabelKeepTheirPlaceOnThePanelInAWiderWindow() {
        place(new BlockPos(4, 64, 0));
        open(new BlockPos(4, 64, 0));
        List<GuiGraphics.TextDraw> labels = labels(frame(0, 0));
        assertEquals(2, labels.size());
        // setScreen is called again so the screen lays out at the new width, and 427 is set back
        // before asserting so later tests render at that width.
        host.client.width = 640;
        host.client.setScreen(host.client.f_91080_);
        List<GuiGraphics.TextDraw> wide = labels(frame(0, 0));
        host.client.width = 427;
        host.client.setScreen(host.client.f_91080_);
        assertEquals(labels, wide);
    }

    /**
     * Keeps only the draws of the title and the player inventory's name, which the test expects to
     * find twice.
     */
    private static List<GuiGraphics.TextDraw> labels(GuiGraphics frame) {
        List<String> names = List.of("Forge Table", host.player.getInventory().getDisplayName().getString());
        return frame.texts.stream().filter(t -> names.contains(t.text())).toList();
    }

    private static float buttonV(GuiGraphics frame) {
        // The craft button is the 16 by 16 blit taken from texture column 0; its v tells pressed
        // from released.
        return frame.blits.stream().filter(b -> b.u() == 0 && b.width() == 16 && b.height() == 16).findFirst().orElseThrow().v();
    }
}
