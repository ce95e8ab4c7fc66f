// Stand-in for Minecraft 1.18.1 (see README): number helpers.
package net.minecraft.util;

public class Mth {
	/** floor(value): the largest whole number not above it, as a block coordinate. */
	public static int m_14107_(double value) {
		return (int) Math.floor(value);
	}
}
