// Stand-in for Minecraft 1.18.1 (see README): a level of the server.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.storage.LevelData;

public class ServerLevel extends Level {
	private final MinecraftServer server;

	/**
	 * Unlike Minecraft's ServerLevel, this stub sets up no chunk storage or loading.
	 */
	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, ChunkGenerator generator, LevelData levelData) {
		super(dimension, generator, levelData, false);
		this.server = server;
	}

	@Override
	public MinecraftServer m_142572_() {
		return server;
	}

	public BlockPos m_8900_() {
		return new BlockPos(m_6106_().m_6789_(), m_6106_().m_6527_(), m_6106_().m_6526_());
	}
}
