package com.github.cybeto.enchantmentforge.libs.snakeyaml.emitter;

import com.github.cybeto.enchantmentforge.libs.snakeyaml.error.YAMLException;

/**
 * Exception thrown by the emitter if the produced stream is not valid.
 */
public class EmitterException extends YAMLException {
    /**
     * Fixed serialization id; changing it breaks reading previously serialized instances.
     */
    private static final long serialVersionUID = -8280070025452995908L;

    public EmitterException(String msg) {
        super(msg);
    }
}
