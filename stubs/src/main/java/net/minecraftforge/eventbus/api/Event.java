// Stand-in for Forge's event bus: base of posted events.
package net.minecraftforge.eventbus.api;

public class Event {
}
