// Stand-in for Minecraft 1.18.1 (see README): what gives the biome at each place. The list of
// biomes it can give is not read by the host.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;

import java.util.List;

public abstract class BiomeSource {
	protected BiomeSource(List<Biome> possibleBiomes) {
	}

	protected abstract Codec<? extends BiomeSource> m_5820_();

	public abstract BiomeSource m_7206_(long seed);

	/** The biome at x, y, z in quarter-block (biome) coordinates. */
	public abstract Biome m_183546_(int x, int y, int z, Climate.Sampler sampler);
}
