package com.github.cybeto.enchantmentforge.libs.snakeyaml.scanner;

import com.github.cybeto.enchantmentforge.libs.snakeyaml.tokens.Token;

/**
 * peekToken must show exactly the token that the next getToken removes.
 */
public interface Scanner {
    /**
     * Check if the next token is one of the given types.
     *
     * @param choices
     *            token IDs
     * @return <code>true</code> if the list of choices contains the next token
     */
    boolean checkToken(Token.ID... choices);

    /**
     * Check if the next token is the given type.
     *
     * @param choice
     *            token ID
     * @return <code>true</code> if the list of choices contains the next token
     */
    default boolean checkToken(Token.ID choice) {
        // Wraps the single id in an array so both overloads share one implementation.
        return checkToken(new Token.ID[] {choice});
    }

    /**
     * Return the next token, but do not delete it from the stream.
     *
     * @return the token that will be returned on the subsequent calling of
     *         `getToken()`
     */
    Token peekToken();

    /**
     * Return the next token, and remove it from the stream.
     *
     * @return the token just ahead
     */
    Token getToken();

    void resetDocumentIndex();
}
