package com.github.cybeto.enchantmentforge.libs.snakeyaml.constructor;

import com.github.cybeto.enchantmentforge.libs.snakeyaml.nodes.Node;

/**
 * Two-phase construction: construct may return an unfinished object for recursive nodes, and
 * construct2ndStep later fills in that same object in place.
 */
public interface Construct {
    /**
     * Construct a Java instance with all the properties injected when it is
     * possible.
     *
     * @param node
     *            the node to be used to create instance
     * @return complete instance or 'unfinished' (for recursive structures)
     */
    Object construct(Node node);

    /**
     * Finish the instance creation (for instances which couldn't get all the
     * properties because of recursive dependency). Never called for object where
     * the instance could be created in a single step!
     *
     * Do not return anything, modify 'data' instead!
     *
     * @param node
     *            the node to be used to create instance
     * @param data
     *            - the instance to be completed
     */
    void construct2ndStep(Node node, Object data);
}
