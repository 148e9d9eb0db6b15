package com.github.cybeto.enchantmentforge.libs.snakeyaml.serializer;

import com.github.cybeto.enchantmentforge.libs.snakeyaml.nodes.Node;

/**
 * Called only for non-scalar nodes; the result must be non-empty and contain no whitespace.
 */
public interface AnchorGenerator {

    /**
     * Generate anchor value for the given node.
     * @param node a non-scalar Node which will have anchor when serialized
     * @return the anchor value; null, empty or al least one whitespace will cause an exception
     */
    String nextAnchor(Node node);
}
