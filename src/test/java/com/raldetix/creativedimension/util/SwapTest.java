/*
 * Tests the /create swap. Entering the creative dimension empties the inventory, armor and offhand
 * and puts the player at 0 64 0, and leaving returns the items and the stored position. Further
 * cases cover a stored creative position at y 0, a blocked return point, and /create run from the
 * console.
 */
package com.raldetix.creativedimension.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raldetix.creativedimension.TestServer;
import com.raldetix.creativedimension.worldgen.dimensions.Dimensions;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.FakePlayerFactory;

import org.junit.jupiter.api.Test;

class SwapTest extends TestServer {
	private void assertAt(ResourceKey<Level> level, double x, double y, double z) {
		assertSame(level, player.f_19853_.m_46472_());
		assertEquals(x, player.m_20185_());
		assertEquals(y, player.m_20186_());
		assertEquals(z, player.m_20189_());
	}

	@Test
	void createSwapsInventoryInAndOut() throws Exception {
		run("/give minecraft:diamond 5", "/item replace entity @s armor.head with minecraft:iron_helmet", "/item replace entity @s weapon.offhand with minecraft:shield", "/tp 10 70 -5", "/create");
		// No creative position is stored yet, so the first entry lands at 0 64 0 whatever the
		// starting point.
		assertAt(Dimensions.CREATIVE, 0, 64, 0);
		assertTrue(player.m_150109_().getStackInSlot(0).isEmpty());
		assertTrue(player.m_6844_(EquipmentSlot.HEAD).isEmpty());
		assertTrue(player.m_150109_().getStackInSlot(40).isEmpty());

		// Extra words after /create must be accepted: the greedy string argument takes the rest of
		// the line.
		run("/tp 3 80 4", "/create any words");
		assertAt(Level.f_46428_, 10, 70, -5);
		assertEquals("5 minecraft:diamond", player.m_150109_().getStackInSlot(0).toString());
		assertEquals("1 minecraft:iron_helmet", player.m_6844_(EquipmentSlot.HEAD).toString());
		assertEquals("1 minecraft:shield", player.m_150109_().getStackInSlot(40).toString());
	}

	@Test
	void creativePositionAtYZeroCountsAsNoneStored() throws Exception {
		// Enter, move to y 0, leave, enter again: a saved creative position with y 0 counts as
		// none, so entry falls back to 0 64 0.
		run("/create", "/tp 3 0 4", "/create", "/create");
		assertAt(Dimensions.CREATIVE, 0, 64, 0);

		// Leaving from y 80 instead saves 3 80 4, and the next entry returns there.
		run("/tp 3 80 4", "/create", "/create");
		assertAt(Dimensions.CREATIVE, 3, 80, 4);
	}

	@Test
	void blockedReturnPointLandsOnTheGround() throws Exception {
		// Overworld y 40 is below the ground, so the return point is blocked and the player lands
		// at y 64 in the same column.
		run("/tp 10 40 -5", "/create", "/create");
		assertAt(Level.f_46428_, 10, 64, -5);
	}

	@Test
	void consoleCreateMovesTheFakePlayerWithoutVariables() throws Exception {
		// A line without a leading slash runs as the console, so the overworld fake player is
		// moved and gets no variables, while the real player stays put.
		run("create");
		FakePlayer fake = FakePlayerFactory.getMinecraft(server.m_129880_(Level.f_46428_));
		assertSame(Dimensions.CREATIVE, fake.f_19853_.m_46472_());
		assertNull(variables(fake));
		assertAt(Level.f_46428_, 0, 64, 0);

		run("create");
		assertFalse(fake.f_19853_.m_46472_() == Dimensions.CREATIVE);
	}
}
