// Stand-in for Minecraft 1.18.1 (see README): a count of one item, named by its id.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public class ItemStack {
	private static final ResourceLocation AIR = new ResourceLocation("air");
	public static final ItemStack f_41583_ = new ItemStack("minecraft:air", 0);

	private final ResourceLocation item;
	private int count;

	public ItemStack(String item, int count) {
		this.item = new ResourceLocation(item);
		this.count = count;
	}

	public boolean isEmpty() {
		return count <= 0 || item.equals(AIR);
	}

	public ItemStack m_41777_() {
		return isEmpty() ? f_41583_ : new ItemStack(item.toString(), count);
	}

	public int m_41613_() {
		return isEmpty() ? 0 : count;
	}

	public void m_41764_(int count) {
		this.count = count;
	}

	public CompoundTag m_41739_(CompoundTag tag) {
		tag.m_128359_("id", item.toString());
		tag.putByte("Count", (byte) count);
		return tag;
	}

	public static ItemStack m_41712_(CompoundTag tag) {
		String id = tag.m_128461_("id");
		return id.isEmpty() || new ResourceLocation(id).equals(AIR) ? f_41583_ : new ItemStack(id, tag.getByte("Count"));
	}

	@Override
	public String toString() {
		// Gives the full id, as 1 minecraft:stone, where Minecraft prints only the path, as 1
		// stone.
		return m_41613_() + " " + item;
	}
}
