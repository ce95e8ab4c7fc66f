// Stand-in for Minecraft 1.18.1 (see README): the client's connection, with what the server last
// said of each logged-in player.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.level.GameType;

public class ClientPacketListener {
	private final Map<UUID, PlayerInfo> playerInfo = new HashMap<>();

	@Nullable
	public PlayerInfo m_104949_(UUID id) {
		return playerInfo.get(id);
	}

	/** The server's player info update. */
	public void updatePlayerInfo(UUID id, GameType gameMode) {
		playerInfo.put(id, new PlayerInfo(gameMode));
	}
}
