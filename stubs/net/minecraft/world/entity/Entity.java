// Stand-in for Minecraft 1.18.1 with Forge 39 (see README): an entity in a level, with the
// capabilities attached to it when it is made.
package net.minecraft.world.entity;

import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider {
	private static int nextId;

	public Level f_19853_;
	protected final Map<ResourceLocation, ICapabilityProvider> capabilities;
	private final int id = nextId++;
	private final UUID uuid = UUID.randomUUID();
	private double x;
	private double y;
	private double z;
	private float yRot;
	private float xRot;
	private boolean removed;

	protected Entity(Level level) {
		this.f_19853_ = level;
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
		MinecraftForge.EVENT_BUS.post(event);
		this.capabilities = event.getCapabilities();
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public float m_146908_() {
		return yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public void m_6021_(double x, double y, double z) {
		moveTo(x, y, z, yRot, xRot);
	}

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.yRot = yRot;
		this.xRot = xRot;
	}

	public boolean m_20310_(int level) {
		return false;
	}

	public int m_142049_() {
		return id;
	}

	public UUID m_142081_() {
		return uuid;
	}

	/** Removed, as on death: its capabilities can't be read until revive(). */
	public void remove() {
		// Unlike Minecraft, whose remove takes a removal reason, this takes none and only sets the
		// flag that getCapability checks.
		removed = true;
	}

	public void revive() {
		removed = false;
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
		if (removed || !cap.isRegistered())
			return LazyOptional.empty();
		for (ICapabilityProvider provider : capabilities.values()) {
			LazyOptional<T> found = provider.getCapability(cap, side);
			if (found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}

	/** Each serializable capability's data under its id, as saved with the entity. */
	public CompoundTag serializeCaps() {
		CompoundTag tag = new CompoundTag();
		capabilities.forEach((id, provider) -> {
			if (provider instanceof INBTSerializable<?> serializable)
				tag.m_128365_(id.toString(), serializable.serializeNBT());
		});
		return tag;
	}

	@SuppressWarnings("unchecked")
	public void deserializeCaps(CompoundTag tag) {
		capabilities.forEach((id, provider) -> {
			if (provider instanceof INBTSerializable<?> serializable && tag.get(id.toString()) != null)
				((INBTSerializable<Tag>) serializable).deserializeNBT(tag.get(id.toString()));
		});
	}
}
