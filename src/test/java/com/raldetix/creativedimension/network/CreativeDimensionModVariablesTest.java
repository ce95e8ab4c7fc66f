/*
 * Tests that the player variables stored on entering the creative dimension survive a server
 * restart, match on the client copy and carry over a respawn. Before each test the player gets
 * five diamonds and an offhand shield, moves to 10 70 -5 and runs /create, so every stored value
 * comes from that state.
 */
package com.raldetix.creativedimension.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.raldetix.creativedimension.TestServer;
import com.raldetix.creativedimension.worldgen.dimensions.Dimensions;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CreativeDimensionModVariablesTest extends TestServer {
	@BeforeEach
	void goIn() throws Exception {
		run("/give minecraft:diamond 5", "/item replace entity @s weapon.offhand with minecraft:shield", "/tp 10 70 -5", "/create");
	}

	@Test
	void variablesAreSavedAndLoadedWithThePlayer() throws Exception {
		// Restarting on the same temporary world folder reloads the player from disk, so still
		// being in the creative level and getting the items back on the next /create prove the
		// variables were saved.
		server.stop();
		restart();
		assertSame(Dimensions.CREATIVE, player.f_19853_.m_46472_());

		run("/create");
		assertEquals("5 minecraft:diamond", player.m_150109_().getStackInSlot(0).toString());
		// Slot 40 is the offhand slot of the player inventory.
		assertEquals("1 minecraft:shield", player.m_150109_().getStackInSlot(40).toString());
	}

	@Test
	void clientCopyMatchesTheServer() {
		CreativeDimensionModVariables.PlayerVariables client = variables(Minecraft.m_91087_().f_91074_);
		CreativeDimensionModVariables.PlayerVariables original = variables(player);
		// Only sX is checked against a fixed number; the other fields are compared with the
		// server's copy.
		assertEquals(10, client.sX);
		assertEquals(original.sY, client.sY);
		assertEquals(original.sZ, client.sZ);
		assertEquals(original.slot00.toString(), client.slot00.toString());
		assertEquals("SURVIVAL", client.ogState);
	}

	@Test
	void variablesAreKeptOnRespawn() throws Exception {
		run("/kill");
		CreativeDimensionModVariables.PlayerVariables respawned = variables(server.getPlayer("Dev"));
		assertEquals(10, respawned.sX);
		assertEquals(70, respawned.sY);
		assertEquals(-5, respawned.sZ);
		assertEquals("5 minecraft:diamond", respawned.slot00.toString());
	}
}
