/*
 * Biome source that returns one biome for every position, the one under Biomes.f_186754_, looked
 * up in the registry given at construction. It holds no other state, so its codec needs only that
 * registry.
 */
package com.raldetix.creativedimension.worldgen.dimensions;

import com.mojang.serialization.Codec;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.Registry;
import net.minecraft.resources.RegistryLookupCodec;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.Climate;

public class CreativeBiomeProvider extends BiomeSource {
	/**
	 * Decoding builds the provider from a registry lookup, and encoding hands back the same
	 * registry through getBiomeRegistry.
	 */
	public static final Codec<CreativeBiomeProvider> CODEC =
			RegistryLookupCodec.m_135622_(Registry.f_122885_)
			.xmap(CreativeBiomeProvider::new, CreativeBiomeProvider::getBiomeRegistry)
			.codec();
	
	private final Biome biome;
	private final Registry<Biome> biomeRegistry;
	
    /**
     * One key serves both the start biomes given to the superclass and the cached biome.
     */
    private static final List<ResourceKey<Biome>> SPAWN = Collections.singletonList(Biomes.f_186754_);
    
    public CreativeBiomeProvider(Registry<Biome> biomeRegistry) {
        super(getStartBiomes(biomeRegistry));
        this.biomeRegistry = biomeRegistry;
        this.biome = biomeRegistry.m_7745_(Biomes.f_186754_.m_135782_());
    }

    private static List<Biome> getStartBiomes(Registry<Biome> registry) {
        return SPAWN.stream().map(s -> registry.m_7745_(s.m_135782_())).collect(Collectors.toList());
    }
    
	public Registry<Biome> getBiomeRegistry() {
		return biomeRegistry;
	}

	@Override
	protected Codec<? extends BiomeSource> m_5820_() {
		return CODEC;
	}

	/**
	 * The biome does not depend on the seed, so the same instance is returned.
	 */
	@Override
	public BiomeSource m_7206_(long seed) {
		return this;
	}

	/**
	 * Coordinates and sampler are ignored; every call returns the biome cached in the constructor.
	 */
	@Override
	public Biome m_183546_(int x, int y, int z, Climate.Sampler sampler) {
		return biome;
	}
}
