// Stand-in for Minecraft 1.18.1 (see README): which parts of a teleport are relative.
package net.minecraft.network.protocol.game;

public class ClientboundPlayerPositionPacket {
	public enum RelativeArgument {
		X, Y, Z, Y_ROT, X_ROT
	}
}
