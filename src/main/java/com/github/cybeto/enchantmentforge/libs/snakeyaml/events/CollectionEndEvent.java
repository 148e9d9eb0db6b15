/*
 * Shared base for events that close a collection, holding only their start and end marks.
 */
package com.github.cybeto.enchantmentforge.libs.snakeyaml.events;

import com.github.cybeto.enchantmentforge.libs.snakeyaml.error.Mark;

public abstract class CollectionEndEvent extends Event {
    public CollectionEndEvent(Mark startMark, Mark endMark) {
        super(startMark, endMark);
    }
}
