// Stand-in for Minecraft 1.18.1 (see README): a generator's structures; the host places none.
package net.minecraft.world.level.levelgen;

public class StructureSettings {
	public StructureSettings(boolean defaultStructures) {
	}
}
