// Stand-in for Forge 39 (see README): a capability, usable once its type is registered.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
	private boolean registered;

	Capability() {
	}

	public boolean isRegistered() {
		return registered;
	}

	void register() {
		registered = true;
	}
}
