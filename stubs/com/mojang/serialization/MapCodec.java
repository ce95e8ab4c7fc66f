// Stand-in for DataFixerUpper (see README): a codec over the fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public abstract class MapCodec<A> {
	public abstract A decode(JsonObject input, Function<ResourceKey<?>, Registry<?>> registries);

	/**
	 * Decodes as this codec, then maps with to. from is the encoding direction, which the
	 * stand-in never takes.
	 */
	public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		MapCodec<A> self = this;
		return new MapCodec<S>() {
			@Override
			public S decode(JsonObject input, Function<ResourceKey<?>, Registry<?>> registries) {
				return to.apply(self.decode(input, registries));
			}
		};
	}

	public Codec<A> codec() {
		return this::decode;
	}
}
