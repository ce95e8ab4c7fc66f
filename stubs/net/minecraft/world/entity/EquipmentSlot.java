// Stand-in for Minecraft 1.18.1 (see README): the armor slots, in the order of a player's armor
// list.
package net.minecraft.world.entity;

public enum EquipmentSlot {
	FEET, LEGS, CHEST, HEAD
}
