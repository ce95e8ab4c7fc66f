// Stand-in for Minecraft 1.18.1 (see README): reading a level's blocks, heights and data.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;

public interface LevelAccessor extends LevelHeightAccessor {
	boolean m_46859_(BlockPos pos);

	int m_6924_(Heightmap.Types type, int x, int z);

	LevelData m_6106_();
}
