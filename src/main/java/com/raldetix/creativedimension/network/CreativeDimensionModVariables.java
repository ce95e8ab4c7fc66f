/*
 * Keeps a per-player capability holding six doubles, forty-one item stacks and one string, saves
 * it with the player's NBT, and mirrors it to that player's client. The capability type and its
 * sync packet are registered during RegisterCapabilitiesEvent. The provider attaches one instance
 * to each Player that is not a FakePlayer, and its serializeNBT and deserializeNBT hand off to
 * writeNBT and readNBT. Handlers send the whole state to a ServerPlayer on login, respawn and
 * dimension change, and copy every field onto the new player object on clone. The client handler
 * copies each received field into the local player's capability on the main thread.
 */
package com.raldetix.creativedimension.network;

import com.raldetix.creativedimension.CreativeDimensionMod;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Subscribed to the MOD bus, so init receives the registration event rather than gameplay events.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CreativeDimensionModVariables {
    /**
     * Does both registrations in one handler, so the packet type and the capability become known
     * together.
     */
    @SubscribeEvent
    public static void init(RegisterCapabilitiesEvent event) {
        // Passes the encoder (buffer), the decoder (the FriendlyByteBuf constructor) and the
        // handler for PlayerVariablesSyncMessage to CreativeDimensionMod.addNetworkMessage.
        CreativeDimensionMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
        // Registers the PlayerVariables class so that the token-based lookup in
        // PLAYER_VARIABLES_CAPABILITY resolves to it.
        event.register(PlayerVariables.class);
    }

    /**
     * Has no bus argument, so it uses the default Forge event bus, which posts the player
     * lifecycle events handled below.
     */
    @Mod.EventBusSubscriber
    public static class EventBusVariableHandlers {
  
        /**
         * Sends the saved state to the client as soon as the player joins, so the client copy
         * matches what readNBT loaded from disk.
         */
        @SubscribeEvent
        public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
            // Runs only when f_19853_.m_5776_() is false, and syncPlayerVariables also sends only
            // for a ServerPlayer. If the capability is absent, orElse builds a fresh
            // PlayerVariables, so the packet carries zeros, f_41583_ stacks and the default
            // ogState.
            if (!event.getPlayer().f_19853_.m_5776_())
                (event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getPlayer());
        }
    
        /**
         * Resends after respawn because the respawned player is a new object whose client copy
         * would otherwise still hold the defaults.
         */
        @SubscribeEvent
        public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
            if (!event.getPlayer().f_19853_.m_5776_())
                (event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getPlayer());
        }
    
        /**
         * Uses the same guard and the same fallback as the login handler.
         */
        @SubscribeEvent
        public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
            if (!event.getPlayer().f_19853_.m_5776_())
                (event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getPlayer());
        }
    
        /**
         * Runs when a player object is replaced, for example on respawn, and moves every field
         * from the old capability to the new one. Any field added to PlayerVariables must also be
         * copied here, or it is lost on that replacement.
         */
        @SubscribeEvent
        public static void clonePlayer(PlayerEvent.Clone event) {
            // Revives the original before its capability is read. If the lookup still yields
            // nothing, orElse supplies defaults and the clone is reset rather than carrying data
            // over.
            event.getOriginal().revive();
            // The original's instance is only read from here on. A fallback instance made by
            // orElse is discarded after the copy.
            PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
            // Writes go into the new player's attached instance, which its provider later saves.
            // If that lookup falls back, the copied values are lost with the temporary object.
            PlayerVariables clone = event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
            // These are plain field assignments, so the six doubles are copied by value.
            clone.sX = original.sX;
            clone.sY = original.sY;
            clone.sZ = original.sZ;
            clone.cX = original.cX;
            clone.cY = original.cY;
            clone.cZ = original.cZ;
            // Stack fields are assigned by reference, so the old and new instances share the same
            // ItemStack objects rather than copies.
            clone.armor00 = original.armor00;
            clone.armor01 = original.armor01;
            clone.armor02 = original.armor02;
            clone.armor03 = original.armor03;
            clone.slot00 = original.slot00;
            clone.slot01 = original.slot01;
            clone.slot02 = original.slot02;
            clone.slot03 = original.slot03;
            clone.slot04 = original.slot04;
            clone.slot05 = original.slot05;
            clone.slot06 = original.slot06;
            clone.slot07 = original.slot07;
            clone.slot08 = original.slot08;
            clone.slot09 = original.slot09;
            clone.slot10 = original.slot10;
            clone.slot11 = original.slot11;
            clone.slot12 = original.slot12;
            clone.slot13 = original.slot13;
            clone.slot14 = original.slot14;
            clone.slot15 = original.slot15;
            clone.slot16 = original.slot16;
            clone.slot17 = original.slot17;
            clone.slot18 = original.slot18;
            clone.slot19 = original.slot19;
            clone.slot20 = original.slot20;
            clone.slot21 = original.slot21;
            clone.slot22 = original.slot22;
            clone.slot23 = original.slot23;
            clone.slot24 = original.slot24;
            clone.slot25 = original.slot25;
            clone.slot26 = original.slot26;
            clone.slot27 = original.slot27;
            clone.slot28 = original.slot28;
            clone.slot29 = original.slot29;
            clone.slot30 = original.slot30;
            clone.slot31 = original.slot31;
            clone.slot32 = original.slot32;
            clone.slot33 = original.slot33;
            clone.slot34 = original.slot34;
            clone.slot35 = original.slot35;
            // The off-hand stack is shared by reference in the same way as the armor and slot
            // stacks.
            clone.offhand = original.offhand;
            // ogState is a String, so sharing the reference has no mutation risk.
            clone.ogState = original.ogState;
        }
    }

    /**
     * Because the anonymous CapabilityToken subclass keeps the PlayerVariables type argument,
     * CapabilityManager.get can return the matching Capability. getCapability compares against
     * this single static object with ==.
     */
    public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
    });

    /**
     * Private, and its static attach handler is subscribed on the default Forge bus, so nothing
     * outside this class creates providers.
     */
    @Mod.EventBusSubscriber
    private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
        /**
         * Runs for every entity that is constructed, and filters to players.
         */
        @SubscribeEvent
        public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
            // Players that are FakePlayer instances get no provider, so a capability lookup on
            // them always falls back to a fresh PlayerVariables. The ResourceLocation key also
            // names the NBT entry under which serializeNBT output is stored.
            if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
                event.addCapability(new ResourceLocation("creativedimension", "player_variables"), new PlayerVariablesProvider());
        }

        /**
         * One PlayerVariables per provider, and so one per attached player entity. It is final, so
         * the handlers, serializeNBT and deserializeNBT all touch the same object.
         */
        private final PlayerVariables playerVariables = new PlayerVariables();
        /**
         * The supplier returns the same playerVariables each time, so edits made through
         * getCapability are exactly what serializeNBT later writes.
         */
        private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

        /**
         * The side argument is ignored, so every direction, including null as the handlers pass,
         * returns the same instance.
         */
        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
            // The comparison is by identity, and instance.cast() only retypes the optional. A
            // request for any other capability gets an empty LazyOptional.
            return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
        }

        /**
         * Delegates entirely, so the saved format is whatever writeNBT produces.
         */
        @Override
        public Tag serializeNBT() {
            return playerVariables.writeNBT();
        }

        /**
         * Overwrites every field from the tag through readNBT. It inherits readNBT's cast, so a
         * tag that is not a CompoundTag throws.
         */
        @Override
        public void deserializeNBT(Tag nbt) {
            playerVariables.readNBT(nbt);
        }
    }

    /**
     * Per-player state: two sets of coordinates, four armor stacks, thirty-six slot stacks, the
     * off-hand stack and ogState. Defaults are zero coordinates and f_41583_ stacks.
     */
    public static class PlayerVariables {
        /**
         * The six doubles start at 0 and are stored under their own field names as keys, in both
         * NBT and the packet.
         */
        public double sX = 0;
        public double sY = 0;
        public double sZ = 0;
        public double cX = 0;
        public double cY = 0;
        public double cZ = 0;
        /**
         * Every stack field starts as the same static f_41583_ object until readNBT or a handler
         * replaces it.
         */
        public ItemStack armor00 = ItemStack.f_41583_;
        public ItemStack armor01 = ItemStack.f_41583_;
        public ItemStack armor02 = ItemStack.f_41583_;
        public ItemStack armor03 = ItemStack.f_41583_;
        public ItemStack slot00 = ItemStack.f_41583_;
        public ItemStack slot01 = ItemStack.f_41583_;
        public ItemStack slot02 = ItemStack.f_41583_;
        public ItemStack slot03 = ItemStack.f_41583_;
        public ItemStack slot04 = ItemStack.f_41583_;
        public ItemStack slot05 = ItemStack.f_41583_;
        public ItemStack slot06 = ItemStack.f_41583_;
        public ItemStack slot07 = ItemStack.f_41583_;
        public ItemStack slot08 = ItemStack.f_41583_;
        public ItemStack slot09 = ItemStack.f_41583_;
        public ItemStack slot10 = ItemStack.f_41583_;
        public ItemStack slot11 = ItemStack.f_41583_;
        public ItemStack slot12 = ItemStack.f_41583_;
        public ItemStack slot13 = ItemStack.f_41583_;
        public ItemStack slot14 = ItemStack.f_41583_;
        public ItemStack slot15 = ItemStack.f_41583_;
        public ItemStack slot16 = ItemStack.f_41583_;
        public ItemStack slot17 = ItemStack.f_41583_;
        public ItemStack slot18 = ItemStack.f_41583_;
        public ItemStack slot19 = ItemStack.f_41583_;
        public ItemStack slot20 = ItemStack.f_41583_;
        public ItemStack slot21 = ItemStack.f_41583_;
        public ItemStack slot22 = ItemStack.f_41583_;
        public ItemStack slot23 = ItemStack.f_41583_;
        public ItemStack slot24 = ItemStack.f_41583_;
        public ItemStack slot25 = ItemStack.f_41583_;
        public ItemStack slot26 = ItemStack.f_41583_;
        public ItemStack slot27 = ItemStack.f_41583_;
        public ItemStack slot28 = ItemStack.f_41583_;
        public ItemStack slot29 = ItemStack.f_41583_;
        public ItemStack slot30 = ItemStack.f_41583_;
        public ItemStack slot31 = ItemStack.f_41583_;
        public ItemStack slot32 = ItemStack.f_41583_;
        public ItemStack slot33 = ItemStack.f_41583_;
        public ItemStack slot34 = ItemStack.f_41583_;
        public ItemStack slot35 = ItemStack.f_41583_;
        public ItemStack offhand = ItemStack.f_41583_;
        /**
         * The default is a two-character string of two double-quote characters, not an empty
         * string. It is written and read under the key "ogState".
         */
        public String ogState = "\"\"";

        /**
         * Sends the whole instance, not only the changed fields, to that one player through
         * PacketDistributor.PLAYER. For any other Entity it does nothing.
         */
        public void syncPlayerVariables(Entity entity) {
            // The pattern variable is captured by the distributor's supplier lambda, which needs
            // an effectively final target.
            if (entity instanceof ServerPlayer serverPlayer)
                CreativeDimensionMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
        }
        /**
         * Produces the compound used both for saving and, through buffer, for the packet, so both
         * formats change together.
         */
        public Tag writeNBT() {
            // A new CompoundTag is built on each call, and it is always a CompoundTag, which is
            // why buffer's cast holds.
            CompoundTag nbt = new CompoundTag();
            nbt.m_128347_("sX", this.sX);
            nbt.m_128347_("sY", this.sY);
            nbt.m_128347_("sZ", this.sZ);
            nbt.m_128347_("cX", this.cX);
            nbt.m_128347_("cY", this.cY);
            nbt.m_128347_("cZ", this.cZ);
            // Each stack is written into its own fresh CompoundTag by m_41739_ and nested under
            // the field's name. readNBT must read the same key with m_128469_.
            nbt.m_128365_("armor00", armor00.m_41739_(new CompoundTag()));
            nbt.m_128365_("armor01", armor01.m_41739_(new CompoundTag()));
            nbt.m_128365_("armor02", armor02.m_41739_(new CompoundTag()));
            nbt.m_128365_("armor03", armor03.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot00", slot00.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot01", slot01.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot02", slot02.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot03", slot03.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot04", slot04.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot05", slot05.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot06", slot06.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot07", slot07.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot08", slot08.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot09", slot09.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot10", slot10.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot11", slot11.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot12", slot12.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot13", slot13.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot14", slot14.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot15", slot15.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot16", slot16.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot17", slot17.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot18", slot18.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot19", slot19.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot20", slot20.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot21", slot21.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot22", slot22.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot23", slot23.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot24", slot24.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot25", slot25.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot26", slot26.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot27", slot27.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot28", slot28.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot29", slot29.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot30", slot30.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot31", slot31.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot32", slot32.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot33", slot33.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot34", slot34.m_41739_(new CompoundTag()));
            nbt.m_128365_("slot35", slot35.m_41739_(new CompoundTag()));
            nbt.m_128365_("offhand", offhand.m_41739_(new CompoundTag()));
            // The string is stored as a top-level entry, unlike the stacks, which sit in nested
            // compounds.
            nbt.m_128359_("ogState", ogState);
            return nbt;
        }

        /**
         * Replaces every field. Stacks become new objects built by ItemStack.m_41712_, so
         * references held from before the call no longer reflect the player's state.
         */
        public void readNBT(Tag tag) {
            // The unchecked cast throws ClassCastException for any Tag that is not a CompoundTag.
            CompoundTag nbt = (CompoundTag) tag;
            // The key strings here must match writeNBT one for one. Renaming one on only one side
            // stops that value from being restored.
            sX = nbt.m_128459_("sX");
            sY = nbt.m_128459_("sY");
            sZ = nbt.m_128459_("sZ");
            cX = nbt.m_128459_("cX");
            cY = nbt.m_128459_("cY");
            cZ = nbt.m_128459_("cZ");
            // Reads the nested compound for each stack key and rebuilds the stack with
            // ItemStack.m_41712_, in the same order as writeNBT, though order does not matter for
            // keyed lookups.
            armor00 = ItemStack.m_41712_(nbt.m_128469_("armor00"));
            armor01 = ItemStack.m_41712_(nbt.m_128469_("armor01"));
            armor02 = ItemStack.m_41712_(nbt.m_128469_("armor02"));
            armor03 = ItemStack.m_41712_(nbt.m_128469_("armor03"));
            slot00 = ItemStack.m_41712_(nbt.m_128469_("slot00"));
            slot01 = ItemStack.m_41712_(nbt.m_128469_("slot01"));
            slot02 = ItemStack.m_41712_(nbt.m_128469_("slot02"));
            slot03 = ItemStack.m_41712_(nbt.m_128469_("slot03"));
            slot04 = ItemStack.m_41712_(nbt.m_128469_("slot04"));
            slot05 = ItemStack.m_41712_(nbt.m_128469_("slot05"));
            slot06 = ItemStack.m_41712_(nbt.m_128469_("slot06"));
            slot07 = ItemStack.m_41712_(nbt.m_128469_("slot07"));
            slot08 = ItemStack.m_41712_(nbt.m_128469_("slot08"));
            slot09 = ItemStack.m_41712_(nbt.m_128469_("slot09"));
            slot10 = ItemStack.m_41712_(nbt.m_128469_("slot10"));
            slot11 = ItemStack.m_41712_(nbt.m_128469_("slot11"));
            slot12 = ItemStack.m_41712_(nbt.m_128469_("slot12"));
            slot13 = ItemStack.m_41712_(nbt.m_128469_("slot13"));
            slot14 = ItemStack.m_41712_(nbt.m_128469_("slot14"));
            slot15 = ItemStack.m_41712_(nbt.m_128469_("slot15"));
            slot16 = ItemStack.m_41712_(nbt.m_128469_("slot16"));
            slot17 = ItemStack.m_41712_(nbt.m_128469_("slot17"));
            slot18 = ItemStack.m_41712_(nbt.m_128469_("slot18"));
            slot19 = ItemStack.m_41712_(nbt.m_128469_("slot19"));
            slot20 = ItemStack.m_41712_(nbt.m_128469_("slot20"));
            slot21 = ItemStack.m_41712_(nbt.m_128469_("slot21"));
            slot22 = ItemStack.m_41712_(nbt.m_128469_("slot22"));
            slot23 = ItemStack.m_41712_(nbt.m_128469_("slot23"));
            slot24 = ItemStack.m_41712_(nbt.m_128469_("slot24"));
            slot25 = ItemStack.m_41712_(nbt.m_128469_("slot25"));
            slot26 = ItemStack.m_41712_(nbt.m_128469_("slot26"));
            slot27 = ItemStack.m_41712_(nbt.m_128469_("slot27"));
            slot28 = ItemStack.m_41712_(nbt.m_128469_("slot28"));
            slot29 = ItemStack.m_41712_(nbt.m_128469_("slot29"));
            slot30 = ItemStack.m_41712_(nbt.m_128469_("slot30"));
            slot31 = ItemStack.m_41712_(nbt.m_128469_("slot31"));
            slot32 = ItemStack.m_41712_(nbt.m_128469_("slot32"));
            slot33 = ItemStack.m_41712_(nbt.m_128469_("slot33"));
            slot34 = ItemStack.m_41712_(nbt.m_128469_("slot34"));
            slot35 = ItemStack.m_41712_(nbt.m_128469_("slot35"));
            offhand = ItemStack.m_41712_(nbt.m_128469_("offhand"));
            // ogState is the last field restored, which mirrors its place in writeNBT.
            ogState = nbt.m_128461_("ogState");
        }
    }

    /**
     * Carries a full PlayerVariables from server to client. Its wire form is the same compound
     * that writeNBT makes for saving.
     */
    public static class PlayerVariablesSyncMessage {
        /**
         * On the sending side this is the player's live instance. On the receiving side it is a
         * new one built by the decoding constructor.
         */
        public PlayerVariables data;

        /**
         * The decoder registered in init: it reads one compound with m_130260_ and rebuilds every
         * field through readNBT.
         */
        public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
            this.data = new PlayerVariables();
            // Because decoding goes through readNBT, any key or cast rule of the save format
            // applies to the network format too.
            this.data.readNBT(buffer.m_130260_());
        }

        /**
         * Wraps the sender's instance directly without copying. Its fields are read only when
         * buffer encodes the message.
         */
        public PlayerVariablesSyncMessage(PlayerVariables data) {
            this.data = data;
        }

        /**
         * Writes the same compound that is saved to disk, so the packet size grows with the item
         * data in all forty-one stacks.
         */
        public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
            // The cast cannot fail, because writeNBT always builds a CompoundTag.
            buffer.m_130079_((CompoundTag) message.data.writeNBT());
        }

        /**
         * Marks the packet handled at once, and defers the field copy to enqueueWork so that it
         * runs on the receiving side's main thread.
         */
        public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
            NetworkEvent.Context context = contextSupplier.get();
            // The lambda captures context and message, so both stay reachable until the queued
            // task runs.
            context.enqueueWork(() -> {
                // Only the client reception side applies the data. A copy of this message received
                // on the server changes nothing.
                if (!context.getDirection().getReceptionSide().isServer()) {
                    // Targets the local client player's capability. If it is absent, orElse
                    // returns a temporary instance, and every assignment below is discarded with
                    // it.
                    PlayerVariables variables = (Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
                    variables.sX = message.data.sX;
                    variables.sY = message.data.sY;
                    variables.sZ = message.data.sZ;
                    variables.cX = message.data.cX;
                    variables.cY = message.data.cY;
                    variables.cZ = message.data.cZ;
                    // Stacks are assigned by reference from the decoded message, which was built
                    // fresh by readNBT, so the client capability ends up owning those new objects.
                    variables.armor00 = message.data.armor00;
                    variables.armor01 = message.data.armor01;
                    variables.armor02 = message.data.armor02;
                    variables.armor03 = message.data.armor03;
                    variables.slot00 = message.data.slot00;
                    variables.slot01 = message.data.slot01;
                    variables.slot02 = message.data.slot02;
                    variables.slot03 = message.data.slot03;
                    variables.slot04 = message.data.slot04;
                    variables.slot05 = message.data.slot05;
                    variables.slot06 = message.data.slot06;
                    variables.slot07 = message.data.slot07;
                    variables.slot08 = message.data.slot08;
                    variables.slot09 = message.data.slot09;
                    variables.slot10 = message.data.slot10;
                    variables.slot11 = message.data.slot11;
                    variables.slot12 = message.data.slot12;
                    variables.slot13 = message.data.slot13;
                    variables.slot14 = message.data.slot14;
                    variables.slot15 = message.data.slot15;
                    variables.slot16 = message.data.slot16;
                    variables.slot17 = message.data.slot17;
                    variables.slot18 = message.data.slot18;
                    variables.slot19 = message.data.slot19;
                    variables.slot20 = message.data.slot20;
                    variables.slot21 = message.data.slot21;
                    variables.slot22 = message.data.slot22;
                    variables.slot23 = message.data.slot23;
                    variables.slot24 = message.data.slot24;
                    variables.slot25 = message.data.slot25;
                    variables.slot26 = message.data.slot26;
                    variables.slot27 = message.data.slot27;
                    variables.slot28 = message.data.slot28;
                    variables.slot29 = message.data.slot29;
                    variables.slot30 = message.data.slot30;
                    variables.slot31 = message.data.slot31;
                    variables.slot32 = message.data.slot32;
                    variables.slot33 = message.data.slot33;
                    variables.slot34 = message.data.slot34;
                    variables.slot35 = message.data.slot35;
                    variables.offhand = message.data.offhand;
                    variables.ogState = message.data.ogState;
                }
            });
            // Runs outside the queued lambda, so the packet counts as handled before the copy into
            // the capability has happened.
            context.setPacketHandled(true);
        }
    }
}
