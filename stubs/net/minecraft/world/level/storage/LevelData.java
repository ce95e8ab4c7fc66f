// Stand-in for Minecraft 1.18.1 (see README): a level's data: its spawn.
package net.minecraft.world.level.storage;

public interface LevelData {
	int m_6789_();

	int m_6527_();

	int m_6526_();
}
