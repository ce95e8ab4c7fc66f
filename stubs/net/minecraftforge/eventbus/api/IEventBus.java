// Stand-in for Forge 39's event bus (see README).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
	/** Listens for the event type that the listener takes. */
	<T extends Event> void addListener(Consumer<T> listener);

	/** Registers the static @SubscribeEvent methods of a class. */
	void register(Object target);

	/** Calls each listener whose type the event is an instance of; true if it was canceled. */
	boolean post(Event event);
}
