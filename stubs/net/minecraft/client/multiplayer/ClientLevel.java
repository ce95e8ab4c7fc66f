// Stand-in for Minecraft 1.18.1 (see README): the client's copy of a level.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel(Level level) {
		super(level.m_46472_(), level.getGenerator(), level.m_6106_(), true);
	}
}
