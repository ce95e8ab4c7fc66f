/*
 * Reacts to entities travelling between dimensions, keyed on Dimensions.CREATIVE. The event
 * handler passes the destination key, the entity's f_19853_ and its current coordinates into the
 * private execute; the public overload does the same without an event. On entering the creative
 * dimension the entity may be raised, its mode is stored as text in the capability's ogState, and
 * a server player is switched to CREATIVE. On leaving it, ogState picks the mode to restore and is
 * then cleared.
 */
package com.raldetix.creativedimension.util;

import com.raldetix.creativedimension.network.CreativeDimensionModVariables;
import com.raldetix.creativedimension.worldgen.dimensions.Dimensions;

import java.util.Collections;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class Check {
	@SubscribeEvent
	public static void onEntityTravelToDimension(EntityTravelToDimensionEvent event) {
		Entity entity = event.getEntity();
		// The coordinates are the entity's values when the event fires, and the level passed is
		// f_19853_ rather than the destination.
		execute(event, entity.f_19853_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), event.getDimension(), entity);
	}

	public static void execute(LevelAccessor world, double x, double y, double z, ResourceKey<Level> dimension, Entity entity) {
		execute(null, world, x, y, z, dimension, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, ResourceKey<Level> dimension, Entity entity) {
		// A null key or entity ends the call with no change.
		if (dimension == null || entity == null)
			return;
		// i is the upward offset from y found by the scan below; it stays 0 when the scan is
		// skipped.
		double i = 0;
		if (dimension == Dimensions.CREATIVE) {
			// Only when the block at y+1 fails m_46859_ does the scan run. It stops at the first i
			// where the block at y+i or y+i+1 passes. For example, if y and y+1 fail and y+2
			// passes, i ends at 1 and the entity goes to y+1.
			if (!world.m_46859_(new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y + 1), Mth.m_14107_(z)))) {
				// Scan upward while neither block is air
				for (; !world.m_46859_(new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y + i), Mth.m_14107_(z))) && !world.m_46859_(new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y + i + 1), Mth.m_14107_(z))); i += 1) {

				}
				{
					// A server player also gets the same position through f_8906_.m_9780_, keeping
					// its m_146908_ and m_146909_ values.
					entity.m_6021_(x, y + i, z);
					if (entity instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9780_(x, y + i, z, entity.m_146908_(), entity.m_146909_(), Collections.emptySet());
				}
			}
			// Each checkGamemode reads a server player's f_8941_.m_9290_(), or, where m_5776_() is
			// true, looks the player up by profile id through Minecraft.m_91087_(). Missing info
			// or a non-player gives false. SURVIVAL, ADVENTURE and SPECTATOR are tested in turn,
			// so at most one ogState is written, and any other mode leaves ogState as it was.
			if (new Object() {
				public boolean checkGamemode(Entity _ent) {
					if (_ent instanceof ServerPlayer _serverPlayer)
						return _serverPlayer.f_8941_.m_9290_() == GameType.SURVIVAL;
					else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
						return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SURVIVAL;
					return false;
				}
			}.checkGamemode(entity)) {
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.ogState = "SURVIVAL";
					capability.syncPlayerVariables(entity);
				});
			} else if (new Object() {
				public boolean checkGamemode(Entity _ent) {
					if (_ent instanceof ServerPlayer _serverPlayer)
						return _serverPlayer.f_8941_.m_9290_() == GameType.ADVENTURE;
					else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
						return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.ADVENTURE;
					return false;
				}
			}.checkGamemode(entity)) {
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.ogState = "ADVENTURE";
					capability.syncPlayerVariables(entity);
				});
			} else if (new Object() {
				public boolean checkGamemode(Entity _ent) {
					if (_ent instanceof ServerPlayer _serverPlayer)
						return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
					else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
						return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
					return false;
				}
			}.checkGamemode(entity)) {
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.ogState = "SPECTATOR";
					capability.syncPlayerVariables(entity);
				});
			}
			// This comes after the mode checks, since switching first would make every check see
			// CREATIVE and record nothing.
			if (entity instanceof ServerPlayer _player)
				_player.m_143403_(GameType.CREATIVE);
		} else if (entity.f_19853_.m_46472_() == Dimensions.CREATIVE) {
			// Leaving the creative dimension, for any destination; a trip between two other
			// dimensions changes nothing. An entity without the capability is judged by a fresh
			// PlayerVariables' ogState.
			if (!((entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreativeDimensionModVariables.PlayerVariables())).ogState.equals("SURVIVAL"))) {
				// Only when m_20310_ is true for both 2 and 3 are ADVENTURE or SPECTATOR restored;
				// otherwise the player goes to SURVIVAL. With both true and an ogState that is
				// neither of those, such as an empty one, no mode is set here.
				if ((entity.m_20310_(2) && entity.m_20310_(3))) {
					if (((entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreativeDimensionModVariables.PlayerVariables())).ogState.equals("ADVENTURE"))) {
						if (entity instanceof ServerPlayer _player)
							_player.m_143403_(GameType.ADVENTURE);
					} else if (((entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreativeDimensionModVariables.PlayerVariables())).ogState.equals("SPECTATOR"))) {
						if (entity instanceof ServerPlayer _player)
							_player.m_143403_(GameType.SPECTATOR);
					}
				} else {
					if (entity instanceof ServerPlayer _player)
						_player.m_143403_(GameType.SURVIVAL);
				}
			} else {
				if (entity instanceof ServerPlayer _player)
					_player.m_143403_(GameType.SURVIVAL);
			}
			// Clearing after the restore keeps a later exit from reusing this value when the next
			// entry records no mode.
			entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ogState = "";
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
