// Stand-in for Minecraft 1.18.1 (see README): a position.
package net.minecraft.world.phys;

/**
 * Unlike Minecraft's Vec3, this keeps its coordinates private and has no vector arithmetic, only
 * the three getters.
 */
public class Vec3 {
	private final double x;
	private final double y;
	private final double z;

	public Vec3(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double m_7096_() {
		return x;
	}

	public double m_7098_() {
		return y;
	}

	public double m_7094_() {
		return z;
	}
}
