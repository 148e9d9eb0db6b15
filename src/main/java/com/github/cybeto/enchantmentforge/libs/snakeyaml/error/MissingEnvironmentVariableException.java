package com.github.cybeto.enchantmentforge.libs.snakeyaml.error;

/**
 * Exception for loading environmental variables that are not present.
 */
public class MissingEnvironmentVariableException extends YAMLException {
    /**
     * Create the Exception that shows the problem.
     * Only basic error details should be included.
     *
     * @param message - error details
     */
    public MissingEnvironmentVariableException(String message) {
        // The message goes unchanged to YAMLException, so keep it to basic details.
        super(message);
    }
}
