// Stand-in for Minecraft 1.18.1 with Forge 39 (see README): a biome, known by its registry name.
package net.minecraft.world.level.biome;

import net.minecraft.resources.ResourceLocation;

public class Biome {
	private final ResourceLocation registryName;

	public Biome(ResourceLocation registryName) {
		this.registryName = registryName;
	}

	public ResourceLocation getRegistryName() {
		return registryName;
	}
}
