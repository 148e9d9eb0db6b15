package com.github.cybeto.enchantmentforge.libs.snakeyaml.parser;

import com.github.cybeto.enchantmentforge.libs.snakeyaml.events.Event;

/**
 * peekEvent leaves the event queued, so repeated peeks return the same event until getEvent
 * removes it.
 */
public interface Parser {

    /**
     * Check if the next event is of the given type.
     *
     * @param choice
     *            event ID
     * @return true if the next event has the given type
     */
    boolean checkEvent(Event.ID choice);

    /**
     * Return the next event, but do not delete it from the stream
     *
     * @return the next event
     */
    Event peekEvent();

    /**
     * Return the next event, and remove it from the stream
     *
     * @return the next event
     */
    Event getEvent();
}
