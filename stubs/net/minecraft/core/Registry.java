// Stand-in for Minecraft 1.18.1 (see README): values by id, and the registries the mod names.
package net.minecraft.core;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class Registry<T> {
	public static final ResourceKey<Registry<Level>> f_122819_ = ResourceKey.createRegistryKey(new ResourceLocation("dimension"));
	public static final ResourceKey<Registry<Biome>> f_122885_ = ResourceKey.createRegistryKey(new ResourceLocation("worldgen/biome"));
	/**
	 * These start empty here, while Minecraft's already hold the vanilla codecs, such as flat and
	 * noise.
	 */
	public static final Registry<Codec<? extends ChunkGenerator>> f_122890_ = new Registry<>();
	public static final Registry<Codec<? extends BiomeSource>> f_122889_ = new Registry<>();

	private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

	public static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
		registry.entries.put(id, value);
		return value;
	}

	@Nullable
	public T m_7745_(@Nullable ResourceLocation id) {
		return entries.get(id);
	}
}
