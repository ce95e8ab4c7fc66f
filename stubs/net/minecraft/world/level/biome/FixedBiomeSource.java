// Stand-in for Minecraft 1.18.1 (see README): one biome everywhere, for the host's overworld.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;

import java.util.List;

public class FixedBiomeSource extends BiomeSource {
	private final Biome biome;

	public FixedBiomeSource(Biome biome) {
		super(List.of(biome));
		this.biome = biome;
	}

	@Override
	protected Codec<? extends BiomeSource> m_5820_() {
		return (input, registries) -> this;
	}

	@Override
	public BiomeSource m_7206_(long seed) {
		return this;
	}

	@Override
	public Biome m_183546_(int x, int y, int z, Climate.Sampler sampler) {
		return biome;
	}
}
