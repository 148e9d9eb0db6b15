/*
 * Four node kinds as lowercase constants, with no behavior attached.
 */
package com.github.cybeto.enchantmentforge.libs.snakeyaml.nodes;

public enum NodeId {
    scalar, sequence, mapping, anchor
}
