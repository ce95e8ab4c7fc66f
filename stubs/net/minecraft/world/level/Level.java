// Stand-in for Minecraft 1.18.1 (see README): a level, whose blocks come from its generator: solid
// below the generator's height at that column, air from it up.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation("overworld"));

	private final ResourceKey<Level> dimension;
	private final ChunkGenerator generator;
	private final LevelData levelData;
	private final boolean clientSide;

	protected Level(ResourceKey<Level> dimension, ChunkGenerator generator, LevelData levelData, boolean clientSide) {
		this.dimension = dimension;
		this.generator = generator;
		this.levelData = levelData;
		this.clientSide = clientSide;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	public boolean m_5776_() {
		return clientSide;
	}

	/** The server, or null on the client. */
	@Nullable
	public MinecraftServer m_142572_() {
		return null;
	}

	public ChunkGenerator getGenerator() {
		return generator;
	}

	@Override
	public boolean m_46859_(BlockPos pos) {
		return pos.m_123342_() >= m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos.m_123341_(), pos.m_123343_());
	}

	@Override
	public int m_6924_(Heightmap.Types type, int x, int z) {
		return generator.m_142647_(x, z, type, this);
	}

	@Override
	public LevelData m_6106_() {
		return levelData;
	}

	/** The biome source's biome at the block's quarter-block (biome) coordinates. */
	public Biome getBiome(BlockPos pos) {
		return generator.m_62218_().m_183546_(pos.m_123341_() >> 2, pos.m_123342_() >> 2, pos.m_123343_() >> 2, null);
	}
}
