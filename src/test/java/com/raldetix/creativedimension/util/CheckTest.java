/*
 * Tests the game-mode handling on entering and leaving the creative dimension. The player is
 * creative inside, the old mode comes back on leaving, and ogState is recorded on entry and
 * cleared on exit. A trip between other levels leaves the mode alone. roundTripFrom sets a mode,
 * enters with /create, asserts creative, leaves with a second /create and returns the mode the
 * player ends with.
 */
package com.raldetix.creativedimension.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.raldetix.creativedimension.TestServer;
import com.raldetix.creativedimension.worldgen.dimensions.Dimensions;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;

import org.junit.jupiter.api.Test;

class CheckTest extends TestServer {
	private GameType roundTripFrom(String gameMode) throws Exception {
		run("/gamemode " + gameMode, "/create");
		assertEquals(GameType.CREATIVE, player.f_8941_.m_9290_());
		run("/create");
		return player.f_8941_.m_9290_();
	}

	@Test
	void survivalPlayerIsCreativeOnlyInside() throws Exception {
		assertEquals(GameType.SURVIVAL, roundTripFrom("survival"));
		// The client's player info must also show survival after the trip, not only the
		// server-side game mode.
		assertEquals(GameType.SURVIVAL, Minecraft.m_91087_().m_91403_().m_104949_(player.m_142081_()).m_105325_());
	}

	@Test
	void adventureIsRestoredForOpsOnly() throws Exception {
		// Adventure comes back only while the player is op; after deop the same trip from
		// adventure ends in survival.
		run("op Dev");
		assertEquals(GameType.ADVENTURE, roundTripFrom("adventure"));
		run("deop Dev");
		assertEquals(GameType.SURVIVAL, roundTripFrom("adventure"));
	}

	@Test
	void tripBetweenOtherLevelsKeepsTheMode() throws Exception {
		run("/gamemode adventure");
		// The travel event names the nether, not the creative level, so the adventure mode set
		// above must stay.
		MinecraftForge.EVENT_BUS.post(new EntityTravelToDimensionEvent(player, ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation("the_nether"))));
		assertEquals(GameType.ADVENTURE, player.f_8941_.m_9290_());
	}

	@Test
	void entryFromInsideTheGroundScansUpward() throws Exception {
		run("/tp 0 50 0");
		MinecraftForge.EVENT_BUS.post(new EntityTravelToDimensionEvent(player, Dimensions.CREATIVE));
		assertEquals(63, player.m_20186_());
	}

	@Test
	void ogStateIsRecordedOnEntryAndClearedOnLeaving() throws Exception {
		// Op is needed here, since the spectator mode must be recorded as it was on entry.
		run("op Dev", "/gamemode spectator", "/create");
		assertEquals("SPECTATOR", variables(player).ogState);
		run("/create");
		assertEquals("", variables(player).ogState);
	}

	@Test
	void clientPlayerModeIsReadFromPlayerInfo() throws Exception {
		run("/gamemode adventure");
		LocalPlayer client = Minecraft.m_91087_().f_91074_;
		// Passes the client-side player instead of the server one, and ogState must still read
		// ADVENTURE, the mode set on the server just before.
		Check.execute(client.f_19853_, 0, 64, 0, Dimensions.CREATIVE, client);
		assertEquals("ADVENTURE", variables(client).ogState);
	}
}
