package com.github.cybeto.enchantmentforge.libs.snakeyaml.emitter;

import java.io.IOException;

/**
 * States.
 * "Expect" means: "initiate this state"
 */
interface EmitterState {
    /**
     * Initiate this state.
     */
    void expect() throws IOException;
}
