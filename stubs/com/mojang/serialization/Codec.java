// Stand-in for DataFixerUpper (see README): decodes a value from JSON, with the registries of the
// world being loaded. Only decoding is needed here.
package com.mojang.serialization;

import com.google.gson.JsonObject;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

@FunctionalInterface
public interface Codec<A> {
	A decode(JsonObject input, Function<ResourceKey<?>, Registry<?>> registries);
}
