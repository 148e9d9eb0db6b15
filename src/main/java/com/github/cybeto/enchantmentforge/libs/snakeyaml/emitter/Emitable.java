/*
 * Single entry point through which YAML events are pushed out to be written.
 */
package com.github.cybeto.enchantmentforge.libs.snakeyaml.emitter;

import com.github.cybeto.enchantmentforge.libs.snakeyaml.events.Event;

import java.io.IOException;

public interface Emitable {

    void emit(Event event) throws IOException;
}
