// Stand-in for Minecraft 1.18.1 (see README): what a generator is given to ask about heights.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
}
