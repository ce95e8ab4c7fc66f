// Stand-in for Minecraft 1.18.1 (see README): the side a capability is asked for; only null is used.
package net.minecraft.core;

public enum Direction {
}
