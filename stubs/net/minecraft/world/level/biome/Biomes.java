// Stand-in for Minecraft 1.18.1 (see README): the keys of the built-in biomes that the mod names.
package net.minecraft.world.level.biome;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Biomes {
	public static final ResourceKey<Biome> f_186754_ = ResourceKey.m_135785_(Registry.f_122885_, new ResourceLocation("meadow"));
}
