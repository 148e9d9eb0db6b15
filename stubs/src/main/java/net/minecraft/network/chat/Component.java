// Stand-in for Minecraft: text shown to a player, literal or translated from the lang files.
package net.minecraft.network.chat;

import net.minecraft.util.FormattedCharSequence;

public interface Component {
    String getString();

    default FormattedCharSequence m_7532_() {
        String text = getString();
        return () -> text;
    }

    static Component m_130674_(String text) {
        return m_237113_(text == null ? "" : text);
    }

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }
}
