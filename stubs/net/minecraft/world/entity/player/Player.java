// Stand-in for Minecraft 1.18.1 with Forge 39 (see README): a player, whose inventory is its item
// handler capability.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;

public abstract class Player extends LivingEntity {
	private final GameProfile gameProfile;
	private final Inventory inventory = new Inventory();
	private final Abilities abilities = new Abilities();

	protected Player(Level level, GameProfile gameProfile) {
		super(level);
		this.gameProfile = gameProfile;
		capabilities.put(new ResourceLocation("forge", "player_inventory"), new ICapabilityProvider() {
			@Override
			public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
				// Any side gets the whole inventory; Forge gives it only for a null side, the main
				// slots for up or down, and equipment otherwise.
				return cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY ? LazyOptional.of(() -> inventory).cast() : LazyOptional.empty();
			}
		});
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public Abilities m_150110_() {
		return abilities;
	}

	public GameProfile m_36316_() {
		return gameProfile;
	}

	@Override
	public UUID m_142081_() {
		return gameProfile.getId();
	}

	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		return inventory.f_35975_.get(slot.ordinal());
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		inventory.f_35975_.set(slot.ordinal(), stack);
	}
}
