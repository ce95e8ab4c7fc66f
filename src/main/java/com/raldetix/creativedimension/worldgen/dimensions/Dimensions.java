/*
 * Holds the key of the creative dimension, which Check compares against, and registers the codecs
 * of its chunk generator and biome source under the creativedimension namespace.
 */
package com.raldetix.creativedimension.worldgen.dimensions;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class Dimensions {
	public static final ResourceKey<Level> CREATIVE = ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation("creativedimension", "creative"));
	
	public static void register() {
		// Each codec is filed under its id in the registry passed first.
		Registry.m_122965_(Registry.f_122890_, new ResourceLocation("creativedimension", "creative_chunkgen"), CreativeChunkGenerator.CODEC);
		Registry.m_122965_(Registry.f_122889_, new ResourceLocation("creativedimension", "biomes"), CreativeBiomeProvider.CODEC);
	}
}
