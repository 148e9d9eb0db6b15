// Stand-in for Minecraft: one line of text ready to draw.
package net.minecraft.util;

@FunctionalInterface
public interface FormattedCharSequence {
    String text();
}
