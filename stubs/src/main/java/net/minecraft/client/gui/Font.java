// Stand-in for Minecraft: a font of fixed-width glyphs (5 px, about the game's), formatting codes taking no width.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public static final int GLYPH_WIDTH = 5;

    public int m_92895_(String text) {
        return text.replaceAll("\u00a7.", "").length() * GLYPH_WIDTH;
    }

    /** Word-wraps the text to lines no wider than maxWidth (a single longer word keeps its own line). */
    public List<FormattedCharSequence> m_92923_(Component text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        String line = "";
        for (String word : text.getString().split(" ")) {
            String next = line.isEmpty() ? word : line + " " + word;
            if (!line.isEmpty() && m_92895_(next) > maxWidth) {
                String done = line;
                lines.add(() -> done);
                line = word;
            } else {
                line = next;
            }
        }
        String last = line;
        lines.add(() -> last);
        return lines;
    }
}
