// Stand-in for Minecraft 1.18.1 (see README): the client, in the same process as the server, as
// in single player.
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();

	@Nullable
	public LocalPlayer f_91074_;
	@Nullable
	private ClientPacketListener connection;

	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	@Nullable
	public ClientPacketListener m_91403_() {
		return connection;
	}

	/** The local player logs in: a new connection, and a client-side player of the same profile. */
	public void login(ServerPlayer player) {
		connection = new ClientPacketListener();
		f_91074_ = new LocalPlayer(new ClientLevel(player.f_19853_), player.m_36316_());
	}
}
