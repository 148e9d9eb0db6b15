package com.github.cybeto.enchantmentforge.libs.snakeyaml.comments;

/**
 * <li>BLOCK. Regular block comment, semantics determined by the position
 * <li>IN_LINE. Comment that is not a block in the terms of YAML
 */
public enum CommentType {
    /**
     * BLANK_LINE, BLOCK and IN_LINE are the only comment kinds told apart.
     */
    BLANK_LINE,
    BLOCK,
    IN_LINE;
}
