// Stand-in for Architectury on Forge: keeps each mod's event bus.
package dev.architectury.platform.forge;

import java.util.HashMap;
import java.util.Map;
import net.minecraftforge.eventbus.api.IEventBus;

public final class EventBuses {
    private static final Map<String, IEventBus> BUSES = new HashMap<>();

    private EventBuses() {
    }

    public static void registerModEventBus(String modId, IEventBus bus) {
        if (BUSES.putIfAbsent(modId, bus) != null) throw new IllegalStateException("Duplicate event bus for mod " + modId);
    }

    /**
     * Returns the bus or null, unlike Architectury, which returns an Optional.
     */
    public static IEventBus getModEventBus(String modId) {
        return BUSES.get(modId);
    }
}
