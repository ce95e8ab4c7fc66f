// Stand-in for Minecraft 1.18.1 with Forge 39 (see README): the server: its biomes, its levels
// (the overworld and one for each dimension file of the loaded mods), commands, players, and
// their saving to <world>/playerdata.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.javafmlmod.ModLoader;

public class MinecraftServer {
	/** The overworld's level data, which every level shares: its spawn is 0, 64, 0. */
	private static final LevelData LEVEL_DATA = new LevelData() {
		@Override
		public int m_6789_() {
			return 0;
		}

		@Override
		public int m_6527_() {
			return 64;
		}

		@Override
		public int m_6526_() {
			return 0;
		}
	};

	private final Path world;
	private final Registry<Biome> biomes = new Registry<>();
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	private final List<ServerPlayer> players = new ArrayList<>();
	private final Set<String> ops = new HashSet<>();

	/** Starts the server on the world folder, with the mods that ModLoader has loaded. */
	public MinecraftServer(Path world) throws IOException {
		this.world = world;
		for (String biome : List.of("plains", "meadow"))
			Registry.m_122965_(biomes, new ResourceLocation(biome), new Biome(new ResourceLocation(biome)));
		levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_, new FlatLevelSource(biomes.m_7745_(new ResourceLocation("plains"))), LEVEL_DATA));
		for (Path root : ModLoader.roots())
			loadDimensions(root.resolve("data"));
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
	}

	/** A level for each data/<ns>/dimension/<name>.json, its generator decoded by the codec its type names. */
	private void loadDimensions(Path data) throws IOException {
		if (!Files.isDirectory(data))
			return;
		try (Stream<Path> files = Files.walk(data, 3)) {
			for (Path file : (Iterable<Path>) files::iterator) {
				Path path = data.relativize(file);
				if (path.getNameCount() != 3 || !path.getName(1).toString().equals("dimension") || !path.toString().endsWith(".json"))
					continue;
				JsonObject generator = JsonParser.parseString(Files.readString(file)).getAsJsonObject().getAsJsonObject("generator");
				String type = generator.get("type").getAsString();
				Codec<? extends ChunkGenerator> codec = Registry.f_122890_.m_7745_(new ResourceLocation(type));
				if (codec == null)
					throw new IOException(file + ": no generator type " + type);
				String name = path.getName(2).toString();
				ResourceKey<Level> key = ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation(path.getName(0).toString(), name.substring(0, name.length() - ".json".length())));
				levels.put(key, new ServerLevel(this, key, codec.decode(generator, registryKey -> registryKey == Registry.f_122885_ ? biomes : null), LEVEL_DATA));
			}
		}
	}

	@Nullable
	public ServerLevel m_129880_(ResourceKey<Level> key) {
		return levels.get(key);
	}

	@Nullable
	public ServerPlayer getPlayer(String name) {
		return players.stream().filter(player -> player.m_36316_().getName().equals(name)).findFirst().orElse(null);
	}

	public boolean isOp(GameProfile profile) {
		return ops.contains(profile.getName());
	}

	/** The server's player info update, to the client, for a player in the player list. */
	public void sendPlayerInfo(ServerPlayer player) {
		ClientPacketListener client = Minecraft.m_91087_().m_91403_();
		if (client != null && players.contains(player))
			client.updatePlayerInfo(player.m_142081_(), player.f_8941_.m_9290_());
	}

	/**
	 * Logs in the local player: its capabilities are attached as it is made, its saved data read
	 * if there is any, then the client's player is made and PlayerLoggedInEvent posted.
	 */
	public ServerPlayer login(String name) throws IOException {
		GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
		ServerPlayer player = new ServerPlayer(this, levels.get(Level.f_46428_), profile);
		Path file = playerFile(player);
		// Without a saved file the player stands exactly at the overworld spawn, unlike Minecraft,
		// which scatters new players within the spawn radius.
		if (Files.exists(file)) {
			try (DataInputStream in = new DataInputStream(Files.newInputStream(file))) {
				load(player, CompoundTag.read(in));
			}
		} else
			placeAtSpawn(player);
		players.add(player);
		Minecraft.m_91087_().login(player);
		players.forEach(this::sendPlayerInfo);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	/**
	 * The player dies: it is removed, a new player of the same profile and game mode takes its
	 * place at the overworld spawn, with PlayerEvent.Clone and PlayerRespawnEvent posted.
	 */
	public ServerPlayer kill(ServerPlayer old) {
		// Unlike Minecraft, the dead player's items are not dropped, and the respawn is at the
		// overworld spawn, never at a bed or respawn anchor.
		old.remove();
		ServerPlayer player = new ServerPlayer(this, levels.get(Level.f_46428_), old.m_36316_());
		player.m_143403_(old.f_8941_.m_9290_());
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old));
		placeAtSpawn(player);
		players.set(players.indexOf(old), player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
		return player;
	}

	/** Saves every player. */
	public void stop() throws IOException {
		// Only players are saved here; Minecraft also saves each level when it stops.
		for (ServerPlayer player : players)
			save(player);
	}

	/**
	 * One line of input: a line beginning with / runs as the player, any other as the console. The
	 * host's own commands act on the player; any other goes to the command dispatcher.
	 */
	public void command(ServerPlayer player, String line) throws CommandSyntaxException {
		boolean console = !line.startsWith("/");
		String input = (console ? line : line.substring(1)).strip();
		String[] words = input.split("\\s+");
		// These host words run outside the dispatcher with no permission check, unlike Minecraft,
		// where give, item, tp, gamemode and kill need permission level 2 and op and deop need
		// level 3.
		switch (words[0]) {
			case "give" -> give(player, new ItemStack(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1));
			case "item" -> {
				if (words[4].equals("weapon.offhand"))
					player.m_150109_().setStackInSlot(40, new ItemStack(words[6], 1));
				else
					player.m_8061_(EquipmentSlot.valueOf(words[4].replace("armor.", "").toUpperCase(Locale.ROOT)), new ItemStack(words[6], 1));
			}
			case "tp" -> player.f_8906_.m_9780_(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]), player.m_146908_(), player.m_146909_(), Collections.emptySet());
			case "gamemode" -> player.m_143403_(GameType.valueOf(words[1].toUpperCase(Locale.ROOT)));
			case "kill" -> kill(player);
			case "op" -> ops.add(words[1]);
			case "deop" -> ops.remove(words[1]);
			default -> {
				ServerLevel overworld = levels.get(Level.f_46428_);
				BlockPos spawn = overworld.m_8900_();
				dispatcher.execute(input, console
						? new CommandSourceStack(null, new Vec3(spawn.m_123341_(), spawn.m_123342_(), spawn.m_123343_()), overworld)
						: new CommandSourceStack(player, new Vec3(player.m_20185_(), player.m_20186_(), player.m_20189_()), (ServerLevel) player.f_19853_));
			}
		}
	}

	/** Into the first empty main slot. */
	private static void give(ServerPlayer player, ItemStack stack) {
		// Unlike Minecraft's give, the stack merges with no existing stack, and it is lost if all
		// 36 main slots are full, where Minecraft drops the rest.
		Inventory inventory = player.m_150109_();
		for (int slot = 0; slot < inventory.items.size(); slot++) {
			if (inventory.items.get(slot).isEmpty()) {
				inventory.items.set(slot, stack);
				return;
			}
		}
	}

	private void placeAtSpawn(ServerPlayer player) {
		BlockPos spawn = levels.get(Level.f_46428_).m_8900_();
		player.moveTo(spawn.m_123341_(), spawn.m_123342_(), spawn.m_123343_(), 0, 0);
	}

	private Path playerFile(ServerPlayer player) {
		return world.resolve("playerdata").resolve(player.m_142081_() + ".dat");
	}

	/** Level, position, game mode, inventory, and under ForgeCaps each capability's data. */
	private void save(ServerPlayer player) throws IOException {
		// The keys here (X, Y, Z, and an Inventory compound keyed by slot) are the host's own,
		// unlike Minecraft's player files, which use a Pos list and an Inventory list.
		CompoundTag tag = new CompoundTag();
		tag.m_128359_("Dimension", player.f_19853_.m_46472_().m_135782_().toString());
		tag.m_128347_("X", player.m_20185_());
		tag.m_128347_("Y", player.m_20186_());
		tag.m_128347_("Z", player.m_20189_());
		tag.m_128359_("GameMode", player.f_8941_.m_9290_().name());
		CompoundTag inventory = new CompoundTag();
		for (int slot = 0; slot < player.m_150109_().getContainerSize(); slot++) {
			ItemStack stack = player.m_150109_().getStackInSlot(slot);
			if (!stack.isEmpty())
				inventory.m_128365_(String.valueOf(slot), stack.m_41739_(new CompoundTag()));
		}
		tag.m_128365_("Inventory", inventory);
		tag.m_128365_("ForgeCaps", player.serializeCaps());
		Files.createDirectories(playerFile(player).getParent());
		try (DataOutputStream out = new DataOutputStream(Files.newOutputStream(playerFile(player)))) {
			tag.write(out);
		}
	}

	private void load(ServerPlayer player, CompoundTag tag) {
		ServerLevel level = levels.get(ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation(tag.m_128461_("Dimension"))));
		if (level != null)
			player.f_19853_ = level;
		player.moveTo(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"), 0, 0);
		player.m_143403_(GameType.valueOf(tag.m_128461_("GameMode")));
		CompoundTag inventory = tag.m_128469_("Inventory");
		for (String slot : inventory.getAllKeys())
			player.m_150109_().setStackInSlot(Integer.parseInt(slot), ItemStack.m_41712_(inventory.m_128469_(slot)));
		player.deserializeCaps(tag.m_128469_("ForgeCaps"));
	}
}
