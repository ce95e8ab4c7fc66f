// Stand-in for Forge 39 (see README): a mod's channel. A message is encoded into bytes by its
// registered encoder and, where the target player has a client, decoded there and handled.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
	private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}

	private final Map<Class<?>, Message<?>> byType = new HashMap<>();
	private final Map<Integer, Message<?>> byIndex = new HashMap<>();

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
		Message<M> message = new Message<>(index, encoder, decoder, messageConsumer);
		byType.put(messageType, message);
		byIndex.put(index, message);
	}

	@SuppressWarnings("unchecked")
	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		Message<M> registered = (Message<M>) byType.get(message.getClass());
		if (registered == null)
			throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
		FriendlyByteBuf out = new FriendlyByteBuf().writeByte(registered.index());
		registered.encoder().accept(message, out);
		// Forge sends the bytes over the target player's connection; here they are decoded and
		// handled at once on this thread, only when the local client's player matches the target
		// by m_142081_, and are otherwise dropped.
		LocalPlayer client = Minecraft.m_91087_().f_91074_;
		if (client != null && client.m_142081_().equals(target.player().m_142081_())) {
			FriendlyByteBuf in = new FriendlyByteBuf(out.array());
			handle(byIndex.get((int) in.readByte()), in);
		}
	}

	private static <M> void handle(Message<M> message, FriendlyByteBuf in) {
		NetworkEvent.Context context = new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT);
		message.handler().accept(message.decoder().apply(in), () -> context);
	}
}
