/*
 * Checks that loading the mod, which TestServer does before each test, leaves several things in
 * place: both world-generation codecs registered under their ids, the player-variables capability
 * registered, and the sync message accepted by the network channel.
 */
package com.raldetix.creativedimension;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raldetix.creativedimension.network.CreativeDimensionModVariables;
import com.raldetix.creativedimension.worldgen.dimensions.CreativeBiomeProvider;
import com.raldetix.creativedimension.worldgen.dimensions.CreativeChunkGenerator;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

class CreativeDimensionModTest extends TestServer {
	@Test
	void loadingRegistersCodecsCapabilityAndSyncMessage() {
		// assertSame, not assertEquals: the registry must hold the very codec object the class
		// exposes, so a rebuilt or copied codec fails.
		assertSame(CreativeChunkGenerator.CODEC, Registry.f_122890_.m_7745_(new ResourceLocation("creativedimension:creative_chunkgen")));
		assertSame(CreativeBiomeProvider.CODEC, Registry.f_122889_.m_7745_(new ResourceLocation("creativedimension:biomes")));
		assertTrue(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY.isRegistered());
		// The channel refuses a message type that was never registered
		assertDoesNotThrow(() -> new CreativeDimensionModVariables.PlayerVariables().syncPlayerVariables(player));
	}
}
