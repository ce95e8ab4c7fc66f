// Stand-in for Minecraft 1.18.1 (see README): an active effect; the host gives none.
package net.minecraft.world.effect;

public class MobEffectInstance {
}
