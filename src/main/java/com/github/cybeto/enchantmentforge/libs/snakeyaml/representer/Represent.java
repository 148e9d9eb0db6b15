/*
 * Turns a single Java object into a YAML Node through representData.
 */
package com.github.cybeto.enchantmentforge.libs.snakeyaml.representer;

import com.github.cybeto.enchantmentforge.libs.snakeyaml.nodes.Node;

public interface Represent {
    Node representData(Object data);
}
