// Stand-in for Minecraft 1.18.1 (see README): a player's connection. It keeps the packets sent to
// it, as there is no client on the wire, and moves the player on a teleport.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundPlayerPositionPacket.RelativeArgument;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	public final List<Packet<?>> sent = new ArrayList<>();
	private final ServerPlayer player;

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.player = player;
	}

	public void m_141995_(Packet<?> packet) {
		sent.add(packet);
	}

	public void m_9780_(double x, double y, double z, float yRot, float xRot, Set<RelativeArgument> relative) {
		player.moveTo(relative.contains(RelativeArgument.X) ? player.m_20185_() + x : x,
				relative.contains(RelativeArgument.Y) ? player.m_20186_() + y : y,
				relative.contains(RelativeArgument.Z) ? player.m_20189_() + z : z,
				relative.contains(RelativeArgument.Y_ROT) ? player.m_146908_() + yRot : yRot,
				relative.contains(RelativeArgument.X_ROT) ? player.m_146909_() + xRot : xRot);
	}
}
