package com.raldetix.creativedimension.worldgen.dimensions;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.RegistryLookupCodec;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.StructureSettings;

/**
 * Flat generator under CreativeBiomeProvider's one biome; the registry is the only state the codec
 * writes and reads back.
 */
public class CreativeChunkGenerator extends ChunkGenerator {
	public static final Codec<CreativeChunkGenerator> CODEC =
			RegistryLookupCodec.m_135622_(Registry.f_122885_)
			.xmap(CreativeChunkGenerator::new, CreativeChunkGenerator::getBiomeRegistry)
			.codec();

	/**
	 * The first free block above the ground, the same in every column.
	 */
	private static final int GROUND_HEIGHT = 64;

	private final Registry<Biome> biomeRegistry;

	public CreativeChunkGenerator(Registry<Biome> biomeRegistry) {
		super(new CreativeBiomeProvider(biomeRegistry), new StructureSettings(false));
		this.biomeRegistry = biomeRegistry;
	}

	public Registry<Biome> getBiomeRegistry() {
		return biomeRegistry;
	}

	@Override
	protected Codec<? extends ChunkGenerator> m_6909_() {
		return CODEC;
	}

	/**
	 * Output never depends on the seed, so the same instance serves any seed.
	 */
	@Override
	public ChunkGenerator m_6819_(long seed) {
		return this;
	}

	@Override
	public int m_142647_(int x, int z, Heightmap.Types type, LevelHeightAccessor level) {
		return GROUND_HEIGHT;
	}
}
