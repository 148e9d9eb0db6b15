// Stand-in for Architectury: an event with its registered listeners.
package dev.architectury.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    /** Called by the stand-in host where the game would fire the event. */
    public void fire(Consumer<T> call) {
        for (T listener : List.copyOf(listeners)) call.accept(listener);
    }
}
