// Stand-in for Forge's IEventBus: only what this mod and the stand-in loader call; not the real interface.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Adds a listener for the event type its parameter names. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** Runs every listener whose event type the event is an instance of, in the order they were added. */
    void post(Event event);
}
