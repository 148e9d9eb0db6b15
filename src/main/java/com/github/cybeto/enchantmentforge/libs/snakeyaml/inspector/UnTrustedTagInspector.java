/*
 * Rejects every global tag by always returning false, whatever tag is passed.
 */
package com.github.cybeto.enchantmentforge.libs.snakeyaml.inspector;

import com.github.cybeto.enchantmentforge.libs.snakeyaml.nodes.Tag;

public final class UnTrustedTagInspector implements TagInspector {

    @Override
    public boolean isGlobalTagAllowed(Tag tag) {
        return false;
    }

}
