package com.github.cybeto.enchantmentforge.libs.snakeyaml.external.com.google.gdata.util.common.base;

/**
 * An object that converts literal text into a format safe for inclusion in a
 * particular context (such as an XML document). Typically (but not always), the
 * inverse process of "unescaping" the text is performed automatically by the
 * relevant parser.
 */
public interface Escaper {
    /**
     * Returns the escaped form of a given literal string.
     *
     * @param string
     *            the literal string to be escaped
     * @return the escaped form of {@code string}
     */
    String escape(String string);

    /**
     * Returns an {@code Appendable} instance which automatically escapes all text
     * appended to it before passing the resulting text to an underlying
     * {@code Appendable}.
     *
     * @param out the underlying {@code Appendable} to append escaped output to
     * @return an {@code Appendable} which passes text to {@code out} after
     *         escaping it
     */
    Appendable escape(Appendable out);
}
