// Stand-in for Minecraft 1.18.1 (see README): what a level's terrain and biomes come from.
package net.minecraft.world.level.chunk;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.StructureSettings;

public abstract class ChunkGenerator {
	private final BiomeSource biomeSource;

	public ChunkGenerator(BiomeSource biomeSource, StructureSettings structureSettings) {
		this.biomeSource = biomeSource;
	}

	protected abstract Codec<? extends ChunkGenerator> m_6909_();

	public abstract ChunkGenerator m_6819_(long seed);

	/** The y of the first free block above the terrain at x, z. */
	public abstract int m_142647_(int x, int z, Heightmap.Types type, LevelHeightAccessor level);

	public BiomeSource m_62218_() {
		return biomeSource;
	}
}
