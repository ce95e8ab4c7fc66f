// Stand-in for Minecraft 1.18.1 (see README): the start. Loads the mods, starts the server on the
// folder world, logs in one local player (Dev, or the first argument) and reads standard input,
// one command a line, printing the player's status after each.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.javafmlmod.ModLoader;

public class Main {
	public static void main(String[] args) throws Exception {
		ModLoader.load();
		MinecraftServer server = new MinecraftServer(Path.of("world"));
		String name = args.length > 0 ? args[0] : "Dev";
		server.login(name);
		System.out.println(status(server.getPlayer(name)));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.strip().matches("/?stop"); line = in.readLine()) {
			if (line.isBlank())
				continue;
			try {
				server.command(server.getPlayer(name), line);
			} catch (Exception e) {
				System.out.println("Error: " + e);
			}
			System.out.println(status(server.getPlayer(name)));
		}
		server.stop();
		System.out.println("Saved and stopped");
	}

	/** Level, position, game mode, biome, and the non-empty inventory and armor slots. */
	static String status(ServerPlayer player) {
		BlockPos block = new BlockPos(Mth.m_14107_(player.m_20185_()), Mth.m_14107_(player.m_20186_()), Mth.m_14107_(player.m_20189_()));
		StringBuilder line = new StringBuilder(String.format("%s in %s at %s, %s, %s, %s, biome %s", player.m_36316_().getName(),
				player.f_19853_.m_46472_().m_135782_(), number(player.m_20185_()), number(player.m_20186_()), number(player.m_20189_()),
				player.f_8941_.m_9290_(), player.f_19853_.getBiome(block).getRegistryName()));
		Inventory inventory = player.m_150109_();
		for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
			ItemStack stack = inventory.getStackInSlot(slot);
			if (!stack.isEmpty())
				line.append(" | ").append(slot < 36 ? "slot " + slot : slot < 40 ? EquipmentSlot.values()[slot - 36].name().toLowerCase() : "offhand").append(": ").append(stack);
		}
		return line.toString();
	}

	private static String number(double value) {
		return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
	}
}
