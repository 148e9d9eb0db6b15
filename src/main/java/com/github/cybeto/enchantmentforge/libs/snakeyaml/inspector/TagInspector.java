package com.github.cybeto.enchantmentforge.libs.snakeyaml.inspector;

import com.github.cybeto.enchantmentforge.libs.snakeyaml.nodes.Tag;

/**
 * Decides, per global tag, whether deserialization may use it.
 */
public interface TagInspector {
    /**
     * @param tag
     *            - the global tag to check
     * @return true if the global tag is allowed to be used in deserialization
     */
    boolean isGlobalTagAllowed(Tag tag);
}
