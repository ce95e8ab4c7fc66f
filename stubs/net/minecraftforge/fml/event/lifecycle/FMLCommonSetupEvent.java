// Stand-in for Forge 39 (see README): posted on the mod bus at setup; the work given to
// enqueueWork runs after it.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
	private final List<Runnable> work = new ArrayList<>();

	public void enqueueWork(Runnable work) {
		this.work.add(work);
	}

	public void runWork() {
		work.forEach(Runnable::run);
	}
}
