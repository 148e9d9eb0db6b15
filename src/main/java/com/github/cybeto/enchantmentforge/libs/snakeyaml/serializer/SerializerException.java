package com.github.cybeto.enchantmentforge.libs.snakeyaml.serializer;

import com.github.cybeto.enchantmentforge.libs.snakeyaml.error.YAMLException;

/**
 * Exception thrown by the serializer in case of inconsistencies with the
 * provided nodes.
 */
public class SerializerException extends YAMLException {
    /**
     * Fixed serialization id; keep it unchanged so serialized instances stay readable.
     */
    private static final long serialVersionUID = 2632638197498912433L;

    public SerializerException(String message) {
        super(message);
    }
}
