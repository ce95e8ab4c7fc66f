package com.raldetix.creativedimension;

import com.raldetix.creativedimension.network.CreativeDimensionModVariables;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.javafmlmod.ModLoader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * The mod loaded as the host loads it, a server on a new world folder, and the player Dev logged in.
 */
public abstract class TestServer {
	@TempDir
	protected Path world;
	protected MinecraftServer server;
	protected ServerPlayer player;

	@BeforeEach
	void startAndLogIn() throws Exception {
		restart();
	}

	protected void restart() throws Exception {
		ModLoader.load();
		server = new MinecraftServer(world);
		player = server.login("Dev");
	}

	/** Each line as typed at the start: / runs as the player, any other line as the console. */
	protected void run(String... lines) throws Exception {
		for (String line : lines)
			server.command(player, line);
	}

	protected static CreativeDimensionModVariables.PlayerVariables variables(Entity entity) {
		return entity.getCapability(CreativeDimensionModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}
}
