/*
 * Moves an entity between Dimensions.CREATIVE and Level.f_46428_, keeping its inventory in the
 * PLAYER_VARIABLES capability while it is in CREATIVE. The single static method picks a direction
 * from the entity's current level key. Outside CREATIVE it stores the armor, handler slots 0 to 35
 * and 40, and, from f_46428_, the given position, runs m_6211_ on a player's inventory, then
 * changes level and places the entity. Inside CREATIVE it stores the given position in cX, cY, cZ,
 * writes the stacks back, then changes level and places the entity at sX, sY, sZ or at the
 * heightmap height. An exit restores what the last entry stored.
 */
package com.raldetix.creativedimension.util;

import com.raldetix.creativedimension.network.CreativeDimensionModVariables;
import com.raldetix.creativedimension.network.CreativeDimensionModVariables.PlayerVariables;
import com.raldetix.creativedimension.worldgen.dimensions.Dimensions;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

/**
 * Utility class for teleportation and inventory management between dimensions.
 * Supports bidirectional swapping between Creative and Overworld dimensions.
 */
public class Swap {

	/**
	 * Swaps the entity between the creative level and Level.f_46428_, storing position, armor,
	 * slots 0 to 35 and the off hand in the player variables capability on the way in, and
	 * restoring them on the way out. x, y, z are the position stored for the level being left.
	 * A null entity returns with nothing changed.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
			// A null entity ends the call before any capability read, packet or level change
			// happens. The world argument is not checked here; it matters only later, through the
			// ServerLevel tests that guard each placement step.
			if (entity == null)
				return;
			// Counter for the upward probe on the CREATIVE branch. It starts at 0, so the first
			// probe looks at floor(sY) and floor(sY + 1). The entering path never touches it.
			double yAxis = 0;
			// The key from m_46472_() is compared with ==, so a match needs the same ResourceKey
			// instance. Every level other than CREATIVE takes this entering path, not just
			// f_46428_. CREATIVE itself takes the restoring else branch further down.
			if (!(entity.f_19853_.m_46472_() == Dimensions.CREATIVE)) {
				// The position is recorded only when the entity stands in f_46428_. Entering from
				// any third level leaves sX, sY and sZ as the last entry from f_46428_ wrote them,
				// so the later exit aims at that older spot.
				if (entity.f_19853_.m_46472_() == Level.f_46428_) {
					// Each coordinate gets its own getCapability lookup and its own
					// syncPlayerVariables call. If the entity has no PLAYER_VARIABLES capability,
					// ifPresent skips the lambda and nothing is recorded, with no error raised.
					entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								// x comes from the caller, not from the entity, so the exit later
								// aims at whatever the caller passed. For example, passing 120.5
								// stores sX 120.5, and the exit floors that to block column 120.
								capability.sX = x;
								// syncPlayerVariables runs after every single field write. One
								// entry from f_46428_ therefore makes 44 calls: 3 coordinates, 4
								// armor pieces, 36 slots and the off hand. From any other level it
								// makes 41.
								capability.syncPlayerVariables(entity);
							});
					entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								// sY is the value the exit floors and then probes upward from. A
								// fractional 64.9 becomes block 64 there.
								capability.sY = y;
								capability.syncPlayerVariables(entity);
							});
					entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.sZ = z;
								capability.syncPlayerVariables(entity);
							});
				}
				// A LivingEntity gives whatever m_6844_ returns for EquipmentSlot.FEET. Any other
				// entity gives ItemStack.f_41583_. The value is fetched outside the lambda into a
				// local, which the lambda can capture because that local is effectively final.
				ItemStack item00 = (entity instanceof LivingEntity _livEnt0) ? _livEnt0.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_;
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							// armor00 pairs with FEET here and with index 0 of f_35975_ or
							// EquipmentSlot.FEET on the way back. The four armor fields therefore
							// run FEET, LEGS, CHEST, HEAD. Reordering them on one side only would
							// put the FEET and HEAD stacks into each other's places.
							capability.armor00 = item00;
							capability.syncPlayerVariables(entity);
						});
				// LEGS goes to armor01, which the exit writes back to f_35975_ index 1 or
				// EquipmentSlot.LEGS.
				ItemStack item01 = (entity instanceof LivingEntity _livEnt1) ? _livEnt1.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_;
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.armor01 = item01;
							capability.syncPlayerVariables(entity);
						});
				// CHEST goes to armor02, which the exit writes back to index 2 or
				// EquipmentSlot.CHEST.
				ItemStack item02 = (entity instanceof LivingEntity _livEnt2) ? _livEnt2.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_;
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.armor02 = item02;
							capability.syncPlayerVariables(entity);
						});
				// HEAD goes to armor03, which the exit writes back to index 3 or
				// EquipmentSlot.HEAD. This is the last of the four armor reads.
				ItemStack item03 = (entity instanceof LivingEntity _livEnt3) ? _livEnt3.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_;
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.armor03 = item03;
							capability.syncPlayerVariables(entity);
						});
				// The AtomicReference is a mutable holder the lambda can write into, since a
				// lambda may only capture effectively final locals. Its starting value,
				// ItemStack.f_41583_, is what gets stored when the entity has no
				// ITEM_HANDLER_CAPABILITY.
				AtomicReference<ItemStack> slot00 = new AtomicReference<>(ItemStack.f_41583_);
				// The stack in handler slot 0 passes through m_41777_ before it is kept. This read
				// finishes before the PLAYER_VARIABLES write below, because the two capabilities
				// are fetched in separate, sequential ifPresent calls.
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot00.set(capability.getStackInSlot((0)).m_41777_()));
				// Storing is a second, independent lookup. An entity with an item handler but no
				// PLAYER_VARIABLES capability has the slot read and then dropped.
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot00 = slot00.get();
							capability.syncPlayerVariables(entity);
						});
				// Same read-then-store pair as slot 0, for index 1. Every block down to slot 35
				// differs only in the index and the field name. The index must equal the field's
				// two digits, because the exit writes slotNN back to handler slot NN.
				AtomicReference<ItemStack> slot01 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot01.set(capability.getStackInSlot((1)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot01 = slot01.get();
							capability.syncPlayerVariables(entity);
						});
				// Slots 0 through 35 are saved one by one, then the off hand, handler slot 40.
				// Handler slots 36 to 39 are the armor stored above.
				AtomicReference<ItemStack> slot02 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot02.set(capability.getStackInSlot((2)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot02 = slot02.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot03 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot03.set(capability.getStackInSlot((3)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot03 = slot03.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot04 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot04.set(capability.getStackInSlot((4)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot04 = slot04.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot05 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot05.set(capability.getStackInSlot((5)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot05 = slot05.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot06 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot06.set(capability.getStackInSlot((6)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot06 = slot06.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot07 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot07.set(capability.getStackInSlot((7)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot07 = slot07.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot08 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot08.set(capability.getStackInSlot((8)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot08 = slot08.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot09 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot09.set(capability.getStackInSlot((9)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot09 = slot09.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot10 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot10.set(capability.getStackInSlot((10)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot10 = slot10.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot11 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot11.set(capability.getStackInSlot((11)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot11 = slot11.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot12 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot12.set(capability.getStackInSlot((12)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot12 = slot12.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot13 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot13.set(capability.getStackInSlot((13)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot13 = slot13.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot14 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot14.set(capability.getStackInSlot((14)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot14 = slot14.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot15 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot15.set(capability.getStackInSlot((15)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot15 = slot15.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot16 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot16.set(capability.getStackInSlot((16)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot16 = slot16.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot17 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot17.set(capability.getStackInSlot((17)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot17 = slot17.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot18 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot18.set(capability.getStackInSlot((18)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot18 = slot18.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot19 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot19.set(capability.getStackInSlot((19)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot19 = slot19.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot20 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot20.set(capability.getStackInSlot((20)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot20 = slot20.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot21 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot21.set(capability.getStackInSlot((21)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot21 = slot21.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot22 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot22.set(capability.getStackInSlot((22)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot22 = slot22.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot23 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot23.set(capability.getStackInSlot((23)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot23 = slot23.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot24 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot24.set(capability.getStackInSlot((24)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot24 = slot24.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot25 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot25.set(capability.getStackInSlot((25)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot25 = slot25.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot26 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot26.set(capability.getStackInSlot((26)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot26 = slot26.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot27 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot27.set(capability.getStackInSlot((27)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot27 = slot27.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot28 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot28.set(capability.getStackInSlot((28)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot28 = slot28.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot29 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot29.set(capability.getStackInSlot((29)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot29 = slot29.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot30 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot30.set(capability.getStackInSlot((30)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot30 = slot30.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot31 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot31.set(capability.getStackInSlot((31)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot31 = slot31.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot32 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot32.set(capability.getStackInSlot((32)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot32 = slot32.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot33 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot33.set(capability.getStackInSlot((33)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot33 = slot33.get();
							capability.syncPlayerVariables(entity);
						});
				AtomicReference<ItemStack> slot34 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot34.set(capability.getStackInSlot((34)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot34 = slot34.get();
							capability.syncPlayerVariables(entity);
						});
				// Slot 35 closes the run of 36 reads, indices 0 to 35. The next read jumps
				// straight to index 40.
				AtomicReference<ItemStack> slot35 = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> slot35.set(capability.getStackInSlot((35)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot35 = slot35.get();
							capability.syncPlayerVariables(entity);
						});
				// The off hand is read from handler slot 40 the same way and goes to its own
				// offhand field instead of a slotNN field. The exit writes that field back to
				// index 40.
				AtomicReference<ItemStack> offhand = new AtomicReference<>(ItemStack.f_41583_);
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> offhand.set(capability.getStackInSlot((40)).m_41777_()));
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.offhand = offhand.get();
							capability.syncPlayerVariables(entity);
						});
				// Only a Player gets m_150109_().m_6211_(). It runs after all 41 reads above, so
				// the stored stacks reflect the inventory as it was before this call. A non-player
				// LivingEntity is not affected here.
				if (entity instanceof Player _player)
					_player.m_150109_().m_6211_();
				// The level change happens only for a ServerPlayer whose level returns false from
				// m_5776_(). Every other entity skips straight to the placement step and stays in
				// its current level.
				if ((entity instanceof ServerPlayer _player) && !_player.f_19853_.m_5776_()) {
					ResourceKey<Level> destinationType = Dimensions.CREATIVE;
					// This return leaves execute entirely, so the placement step below is skipped
					// as well.
					if (_player.f_19853_.m_46472_() == destinationType)
						return;
					// m_129880_ on the server f_8924_ resolves the key to a ServerLevel, or to
					// null when the server has no level for it.
					ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
					// With a null nextLevel, the packets and the move are all skipped without
					// error, and execution continues to the placement step.
					if (nextLevel != null) {
						// The packets go out in a fixed order around the move. The f_132157_ game
						// event with value 0 comes before m_8999_. The abilities packet, the
						// effect packets and the 1032 level event come after it, so they follow
						// the level change.
						_player.f_8906_.m_141995_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
						// The target is nextLevel.m_8900_() with 1 added to y, so a point (0, 64,
						// 0) gives (0, 65, 0). The player's own m_146908_() and m_146909_() are
						// passed through unchanged. The placement step below then hands its own
						// coordinates to m_6021_.
						_player.m_8999_(nextLevel, nextLevel.m_8900_().m_123341_(), (nextLevel.m_8900_().m_123342_() + 1), nextLevel.m_8900_().m_123343_(), _player.m_146908_(), _player.m_146909_());
						// ClientboundPlayerAbilitiesPacket is built from m_150110_() after m_8999_
						// has returned, so it carries the abilities as they are after the move.
						_player.f_8906_.m_141995_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
						// One ClientboundUpdateMobEffectPacket is sent per entry of m_21220_(),
						// tagged with m_142049_(). With no effects the loop sends nothing.
						for (MobEffectInstance _effectinstance : _player.m_21220_())
							_player.f_8906_.m_141995_(new ClientboundUpdateMobEffectPacket(_player.m_142049_(), _effectinstance));
						// Last packet of the sequence, built with BlockPos.f_121853_, data 0 and
						// false.
						_player.f_8906_.m_141995_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
					}
				}
				// Placement needs a ServerLevel so it can reach the server through m_142572_().
				// Any other LevelAccessor skips placement, leaving only the level change above.
				if (world instanceof ServerLevel _origLevel) {
					// world is a parameter, so reassigning it affects only this call. The original
					// is kept here and put back once placement is done.
					LevelAccessor _worldorig = world;
					// From here on, world is the CREATIVE ServerLevel, and that level is what the
					// m_6106_() fallback reads.
					world = _origLevel.m_142572_().m_129880_(Dimensions.CREATIVE);
					// A null CREATIVE lookup skips both placements, and world is still restored
					// afterwards.
					if (world != null) {
						// cY equal to 0 selects the m_6106_() values instead of the stored cX, cY,
						// cZ. In this method cY is written only on the CREATIVE branch. A 0
						// therefore comes either from what PlayerVariables starts with or from
						// leaving CREATIVE at y exactly 0.0. Without the capability, a fresh
						// PlayerVariables is read instead.
						if (!(((PlayerVariables) entity
								.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new PlayerVariables())).cY == 0)) {
							{
								// Each coordinate is a separate getCapability(...).orElse(new
								// PlayerVariables()) lookup. When the capability is missing, each
								// of the three reads builds its own fresh instance.
								entity.m_6021_((((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).cX), (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).cY), (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).cZ));
								// A ServerPlayer also gets m_9780_ on its f_8906_, with the same
								// three values, its current m_146908_() and m_146909_(), and an
								// empty set. Other entities get only the m_6021_ call.
								if (entity instanceof ServerPlayer _serverPlayer)
									_serverPlayer.f_8906_.m_9780_((((PlayerVariables) entity
											.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY,
													null)
											.orElse(new PlayerVariables())).cX), (((PlayerVariables) entity
											.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY,
													null)
											.orElse(new PlayerVariables())).cY), (((PlayerVariables) entity
											.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY,
													null)
											.orElse(new PlayerVariables())).cZ), entity.m_146908_(), entity.m_146909_(),
											Collections.emptySet());
							}
						} else {
							{
								// The three values come from m_6106_() of the CREATIVE level
								// looked up above, not from the caller's level. They are read
								// again for the m_9780_ call below.
								entity.m_6021_(world.m_6106_().m_6789_(), world.m_6106_().m_6527_(), world.m_6106_().m_6526_());
								if (entity instanceof ServerPlayer _serverPlayer)
									_serverPlayer.f_8906_.m_9780_(world.m_6106_().m_6789_(), world.m_6106_().m_6527_(), world.m_6106_().m_6526_(), entity.m_146908_(), entity.m_146909_(), Collections.emptySet());
							}
						}
					}
					// Puts the caller's accessor back, matching the save into _worldorig.
					world = _worldorig;
				}
			} else {
				// Leaving CREATIVE. A Player's m_150109_().m_6211_() runs before any stored stack
				// is written back below, so it cannot act on the restored stacks.
				if (entity instanceof Player _player)
					_player.m_150109_().m_6211_();
				// x, y, z go into cX, cY, cZ before anything else, and the next entry reads them
				// back. The y given here also decides that entry's target: y 0.0 makes cY 0, which
				// sends the next entry to the m_6106_() values instead.
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.cX = x;
							capability.syncPlayerVariables(entity);
						});
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.cY = y;
							capability.syncPlayerVariables(entity);
						});
				entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.cZ = z;
							capability.syncPlayerVariables(entity);
						});
				// Armor goes back only to a LivingEntity. A Player has index 0 of
				// m_150109_().f_35975_ set directly to armor00. Any other LivingEntity gets
				// m_8061_ with EquipmentSlot.FEET. Both targets match the FEET slot that armor00
				// was read from on entry.
				if (entity instanceof LivingEntity _entity) {
					// The Player test picks between the direct f_35975_ write and the m_8061_
					// call. The pattern variables _entity and _player both refer to the same
					// object.
					if (_entity instanceof Player _player)
						_player.m_150109_().f_35975_.set(0, (((PlayerVariables) entity
								.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new PlayerVariables())).armor00));
					else
						_entity.m_8061_(EquipmentSlot.FEET,
								(((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY,
												null)
										.orElse(new PlayerVariables())).armor00));
					// m_6596_() on the inventory follows each armor write, but only for a
					// ServerPlayer. A plain Player or any other LivingEntity skips it.
					if (_entity instanceof ServerPlayer _player)
						_player.m_150109_().m_6596_();
				}
				// Index 1 and EquipmentSlot.LEGS, matching the slot armor01 came from.
				if (entity instanceof LivingEntity _entity) {
					if (_entity instanceof Player _player)
						_player.m_150109_().f_35975_.set(1, (((PlayerVariables) entity
								.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new PlayerVariables())).armor01));
					else
						_entity.m_8061_(EquipmentSlot.LEGS,
								(((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY,
												null)
										.orElse(new PlayerVariables())).armor01));
					if (_entity instanceof ServerPlayer _player)
						_player.m_150109_().m_6596_();
				}
				// Index 2 and EquipmentSlot.CHEST for armor02.
				if (entity instanceof LivingEntity _entity) {
					if (_entity instanceof Player _player)
						_player.m_150109_().f_35975_.set(2, (((PlayerVariables) entity
								.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new PlayerVariables())).armor02));
					else
						_entity.m_8061_(EquipmentSlot.CHEST,
								(((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY,
												null)
										.orElse(new PlayerVariables())).armor02));
					if (_entity instanceof ServerPlayer _player)
						_player.m_150109_().m_6596_();
				}
				// Index 3 and EquipmentSlot.HEAD for armor03. Each of the four armor blocks
				// repeats the LivingEntity test on its own, so a non-living entity skips all four.
				if (entity instanceof LivingEntity _entity) {
					if (_entity instanceof Player _player)
						_player.m_150109_().f_35975_.set(3, (((PlayerVariables) entity
								.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new PlayerVariables())).armor03));
					else
						_entity.m_8061_(EquipmentSlot.HEAD,
								(((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY,
												null)
										.orElse(new PlayerVariables())).armor03));
					if (_entity instanceof ServerPlayer _player)
						_player.m_150109_().m_6596_();
				}
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot00).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot00.m_41613_()));
				// Each stored slot is written back to the handler index matching its field's
				// digits, here slot00 to index 0. Without an item handler the ifPresent lambda
				// never runs, and the stack stays only in the capability.
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							// The instanceof check is needed because setStackInSlot is declared on
							// IItemHandlerModifiable, not on the IItemHandler that getCapability
							// returns. A handler that is not modifiable gets no write for this
							// slot.
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(0, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot00));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot01).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot01.m_41613_()));
				// slot01 goes to handler index 1. The same pattern repeats for every index up to
				// 35, with getCapability called again for each read and each write.
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(1, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot01));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot02).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot02.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(2, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot02));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot03).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot03.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(3, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot03));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot04).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot04.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(4, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot04));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot05).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot05.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(5, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot05));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot06).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot06.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(6, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot06));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot07).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot07.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(7, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot07));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot08).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot08.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(8, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot08));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot09).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot09.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(9, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot09));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot10).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot10.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(10, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot10));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot11).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot11.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(11, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot11));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot12).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot12.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(12, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot12));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot13).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot13.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(13, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot13));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot14).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot14.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(14, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot14));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot15).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot15.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(15, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot15));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot16).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot16.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(16, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot16));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot17).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot17.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(17, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot17));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot18).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot18.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(18, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot18));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot19).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot19.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(19, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot19));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot20).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot20.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(20, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot20));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot21).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot21.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(21, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot21));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot22).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot22.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(22, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot22));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot23).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot23.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(23, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot23));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot24).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot24.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(24, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot24));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot25).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot25.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(25, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot25));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot26).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot26.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(26, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot26));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot27).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot27.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(27, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot27));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot28).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot28.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(28, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot28));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot29).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot29.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(29, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot29));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot30).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot30.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(30, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot30));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot31).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot31.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(31, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot31));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot32).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot32.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(32, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot32));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot33).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot33.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(33, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot33));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot34).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot34.m_41613_()));
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(34, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot34));
						});
				(((PlayerVariables) entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot35).m_41764_((((PlayerVariables) entity
						.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables())).slot35.m_41613_()));
				// Index 35 is the last numbered slot written back. Handler slots 36 to 39 get no
				// write here, because the armor was already restored through f_35975_ or m_8061_
				// above.
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(35, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).slot35));
						});
				// The off hand goes back to handler slot 40, the index it was read from on entry.
				entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
						.ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(40, (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).offhand));
						});
				// Unlike the entering path, the level change in this direction sits inside this
				// block. A world that is not a ServerLevel therefore leaves the player in
				// CREATIVE, with its position recorded and its inventory already written back.
				if (world instanceof ServerLevel _origLevel) {
					LevelAccessor _worldorig = world;
					// world becomes the f_46428_ ServerLevel. Both the m_46859_ tests and the
					// heightmap lookup below read from this level, not from the caller's.
					world = _origLevel.m_142572_().m_129880_(Level.f_46428_);
					// One m_46859_ test on the floored stored block decides the placement. A
					// failing test leads to the probe loop and the heightmap placement. A passing
					// test leads to placement at the exact stored sX, sY, sZ. A null lookup skips
					// both, including the level change.
					if (world != null) {
						// Mth.m_14107_ floors, so the block holds the stored position also for
						// negative coordinates: sX -3.7 gives block x -4.
						if (!world.m_46859_(new BlockPos(Mth.m_14107_(((PlayerVariables) entity
								.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new PlayerVariables())).sX), Mth.m_14107_(((PlayerVariables) entity
								.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new PlayerVariables())).sY), Mth.m_14107_(((PlayerVariables) entity
								.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new PlayerVariables())).sZ)))) {
							// Step upward while both blocks at the saved position are occupied
							while (!world.m_46859_(new BlockPos(Mth.m_14107_(((PlayerVariables) entity
									.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new PlayerVariables())).sX), Mth.m_14107_((((PlayerVariables) entity
									.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new PlayerVariables())).sY) + yAxis), Mth.m_14107_(((PlayerVariables) entity
									.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new PlayerVariables())).sZ)))
									&& !world.m_46859_(new BlockPos(Mth.m_14107_(((PlayerVariables) entity
											.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY,
													null)
											.orElse(new PlayerVariables())).sX), Mth.m_14107_((((PlayerVariables) entity
													.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY,
															null)
													.orElse(new PlayerVariables())).sY) + yAxis + 1), Mth.m_14107_(((PlayerVariables) entity
															.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY,
																	null)
															.orElse(new PlayerVariables())).sZ)))) {
								// Worked example: sY 64.5 starts with probes at blocks 64 and 65.
								// If both fail, yAxis becomes 1 and the probes move to 65 and 66.
								// The loop ends at the first height where either probe passes
								// m_46859_.
								yAxis = yAxis + 1;
							}
							yAxis = 0;
							// Same guarded level change as on entry, now toward f_46428_. The
							// return fires only when the player already stands in f_46428_, and it
							// then skips the placement as well.
							if ((entity instanceof ServerPlayer _player) && !_player.f_19853_.m_5776_()) {
								ResourceKey<Level> destinationType = Level.f_46428_;
								if (_player.f_19853_.m_46472_() == destinationType)
									return;
								// The f_46428_ ServerLevel is looked up again through f_8924_,
								// separately from the world lookup above. A null result skips the
								// packets and the move but not the placement.
								ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
								if (nextLevel != null) {
									_player.f_8906_.m_141995_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
									// The target is m_8900_() of the f_46428_ level with y + 1.
									// The heightmap placement right below then supplies the
									// coordinates handed to m_6021_.
									_player.m_8999_(nextLevel, nextLevel.m_8900_().m_123341_(), (nextLevel.m_8900_().m_123342_() + 1), nextLevel.m_8900_().m_123343_(), _player.m_146908_(), _player.m_146909_());
									_player.f_8906_.m_141995_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
									for (MobEffectInstance _effectinstance : _player.m_21220_())
										_player.f_8906_.m_141995_(new ClientboundUpdateMobEffectPacket(_player.m_142049_(), _effectinstance));
									// Closes the same packet sequence as on entry: game event,
									// move, abilities, one packet per effect, then the 1032 level
									// event.
									_player.f_8906_.m_141995_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
								}
							}
							{
								// The saved block fails the m_46859_ test here. x and z keep their
								// stored fractional values, and y comes from the
								// MOTION_BLOCKING_NO_LEAVES heightmap at the floored (sX, sZ)
								// column.
								entity.m_6021_((((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).sX), world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mth.m_14107_(((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).sX), Mth.m_14107_(((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).sZ)), (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).sZ));
								// The m_9780_ call repeats the heightmap lookup for the same
								// floored column. For example, sX 10.3 and sZ -2.6 both resolve to
								// column (10, -3), while x and z are still passed as 10.3 and
								// -2.6.
								if (entity instanceof ServerPlayer _serverPlayer)
									_serverPlayer.f_8906_.m_9780_((((PlayerVariables) entity
											.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY,
													null)
											.orElse(new PlayerVariables())).sX), world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mth.m_14107_(((PlayerVariables) entity
											.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY,
													null)
											.orElse(new PlayerVariables())).sX), Mth.m_14107_(((PlayerVariables) entity
											.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY,
													null)
											.orElse(new PlayerVariables())).sZ)), (((PlayerVariables) entity
											.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY,
													null)
											.orElse(new PlayerVariables())).sZ), entity.m_146908_(), entity.m_146909_(),
											Collections.emptySet());
							}
						} else {
							// Reached when the floored stored block passes m_46859_. The same
							// guarded level change runs first, and then the stored coordinates are
							// used unchanged.
							if ((entity instanceof ServerPlayer _player) && !_player.f_19853_.m_5776_()) {
								ResourceKey<Level> destinationType = Level.f_46428_;
								if (_player.f_19853_.m_46472_() == destinationType)
									return;
								ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
								if (nextLevel != null) {
									// Identical sequence to the other two level changes; the only
									// thing that differs is which placement follows.
									_player.f_8906_.m_141995_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
									_player.m_8999_(nextLevel, nextLevel.m_8900_().m_123341_(), (nextLevel.m_8900_().m_123342_() + 1), nextLevel.m_8900_().m_123343_(), _player.m_146908_(), _player.m_146909_());
									_player.f_8906_.m_141995_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
									for (MobEffectInstance _effectinstance : _player.m_21220_())
										_player.f_8906_.m_141995_(new ClientboundUpdateMobEffectPacket(_player.m_142049_(), _effectinstance));
									_player.f_8906_.m_141995_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
								}
							}
							{
								// All three stored values go to m_6021_ with their fractions kept.
								// For example, (120.5, 64.9, -3.7) is passed as is, while the test
								// above looked at block (120, 64, -4).
								entity.m_6021_((((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).sX), (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).sY), (((PlayerVariables) entity
										.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new PlayerVariables())).sZ));
								// The ServerPlayer gets the same three values through m_9780_,
								// with its current m_146908_() and m_146909_() and an empty set,
								// as in every other placement.
								if (entity instanceof ServerPlayer _serverPlayer)
									_serverPlayer.f_8906_.m_9780_((((PlayerVariables) entity
											.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY,
													null)
											.orElse(new PlayerVariables())).sX), (((PlayerVariables) entity
											.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY,
													null)
											.orElse(new PlayerVariables())).sY), (((PlayerVariables) entity
											.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY,
													null)
											.orElse(new PlayerVariables())).sZ), entity.m_146908_(), entity.m_146909_(),
											Collections.emptySet());
							}
						}
					}
					// Puts the caller's world back, mirroring the restore on the entering path.
					world = _worldorig;
				}
			}
	}

}
