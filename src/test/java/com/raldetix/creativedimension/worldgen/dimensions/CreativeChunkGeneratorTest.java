/*
 * Checks that the creative level uses CreativeChunkGenerator and reports the meadow biome and
 * height 64 both at the origin and at a far-off position with negative x. Neither biome nor height
 * varies with location.
 */
package com.raldetix.creativedimension.worldgen.dimensions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.raldetix.creativedimension.TestServer;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.Heightmap;

import org.junit.jupiter.api.Test;

class CreativeChunkGeneratorTest extends TestServer {
	@Test
	void creativeLevelIsFlatMeadowEverywhere() {
		ServerLevel level = server.m_129880_(Dimensions.CREATIVE);

		assertInstanceOf(CreativeChunkGenerator.class, level.getGenerator());
		// The heightmap query takes only x and z, so the second position's y of 5 plays no part in
		// it.
		for (BlockPos pos : List.of(new BlockPos(0, 64, 0), new BlockPos(-30001, 5, 120457))) {
			assertEquals(new ResourceLocation("minecraft:meadow"), level.getBiome(pos).getRegistryName());
			assertEquals(64, level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos.m_123341_(), pos.m_123343_()));
		}
	}
}
