// Stand-in for Minecraft 1.18.1 (see README): a player's abilities; the host models none.
package net.minecraft.world.entity.player;

public class Abilities {
}
