// Stand-in for Minecraft 1.18.1 with Forge 39 (see README): a player on the server.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import java.util.Collections;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
	public final MinecraftServer f_8924_;
	public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
	public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, profile);
		this.f_8924_ = server;
	}

	/** Sets the game mode, which the client's player info then mirrors; false if it was set already. */
	public boolean m_143403_(GameType gameMode) {
		if (f_8941_.gameModeForPlayer == gameMode)
			return false;
		f_8941_.gameModeForPlayer = gameMode;
		f_8924_.sendPlayerInfo(this);
		return true;
	}

	/** An op has permission level 4, any other player 0. */
	@Override
	public boolean m_20310_(int level) {
		return (f_8924_.isOp(m_36316_()) ? 4 : 0) >= level;
	}

	/**
	 * To another level: posts EntityTravelToDimensionEvent (and stops if it is canceled), moves
	 * the player, then posts PlayerChangedDimensionEvent. Within its level, a teleport.
	 */
	public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
		if (level == f_19853_) {
			f_8906_.m_9780_(x, y, z, yRot, xRot, Collections.emptySet());
			return;
		}
		if (MinecraftForge.EVENT_BUS.post(new EntityTravelToDimensionEvent(this, level.m_46472_())))
			return;
		f_19853_ = level;
		moveTo(x, y, z, yRot, xRot);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this));
	}
}
