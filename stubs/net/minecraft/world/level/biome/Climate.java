// Stand-in for Minecraft 1.18.1 (see README): climate noise; the host has none and passes null.
package net.minecraft.world.level.biome;

public class Climate {
	public interface Sampler {
	}
}
