// Stand-in for Minecraft 1.18.1 (see README): the host's own overworld generator, flat ground whose
// first free block is at y 64, under one biome.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.FixedBiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class FlatLevelSource extends ChunkGenerator {
	public FlatLevelSource(Biome biome) {
		super(new FixedBiomeSource(biome), new StructureSettings(false));
	}

	@Override
	protected Codec<? extends ChunkGenerator> m_6909_() {
		return (input, registries) -> this;
	}

	@Override
	public ChunkGenerator m_6819_(long seed) {
		return this;
	}

	@Override
	public int m_142647_(int x, int z, Heightmap.Types type, LevelHeightAccessor level) {
		return 64;
	}
}
