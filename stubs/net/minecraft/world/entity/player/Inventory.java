// Stand-in for Minecraft 1.18.1 with Forge 39 (see README): a player's 36 main slots, 4 armor
// slots (0 feet to 3 head) and offhand. It is also the player's item handler, numbered as Forge's
// player wrapper is: main slots 0 to 35, then armor, then offhand.
package net.minecraft.world.entity.player;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class Inventory implements IItemHandlerModifiable {
	public final NonNullList<ItemStack> items = new NonNullList<>(36, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35975_ = new NonNullList<>(4, ItemStack.f_41583_);
	private final NonNullList<ItemStack> offhand = new NonNullList<>(1, ItemStack.f_41583_);
	private final List<NonNullList<ItemStack>> compartments = List.of(items, f_35975_, offhand);

	public int getContainerSize() {
		return 41;
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		for (NonNullList<ItemStack> compartment : compartments) {
			if (slot < compartment.size())
				return compartment.get(slot);
			slot -= compartment.size();
		}
		return ItemStack.f_41583_;
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		for (NonNullList<ItemStack> compartment : compartments) {
			if (slot < compartment.size()) {
				compartment.set(slot, stack);
				return;
			}
			slot -= compartment.size();
		}
	}

	public void m_6211_() {
		compartments.forEach(compartment -> Collections.fill(compartment, ItemStack.f_41583_));
	}

	/** Nothing in the host watches for inventory changes. */
	public void m_6596_() {
	}
}
