/*
 * Three bean access modes as plain constants, with no behavior attached.
 */
package com.github.cybeto.enchantmentforge.libs.snakeyaml.introspector;

public enum BeanAccess {
    DEFAULT, FIELD, PROPERTY
}
