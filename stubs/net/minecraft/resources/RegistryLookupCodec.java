// Stand-in for Minecraft 1.18.1 (see README): a codec that reads nothing and hands over the
// registry that the world being loaded supplies.
package net.minecraft.resources;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

import net.minecraft.core.Registry;

public final class RegistryLookupCodec<E> extends MapCodec<Registry<E>> {
	private final ResourceKey<? extends Registry<E>> registryKey;

	private RegistryLookupCodec(ResourceKey<? extends Registry<E>> registryKey) {
		this.registryKey = registryKey;
	}

	public static <E> RegistryLookupCodec<E> m_135622_(ResourceKey<? extends Registry<E>> registryKey) {
		return new RegistryLookupCodec<>(registryKey);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Registry<E> decode(JsonObject input, Function<ResourceKey<?>, Registry<?>> registries) {
		return (Registry<E>) registries.apply(registryKey);
	}
}
