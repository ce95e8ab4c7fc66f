/*
 * Registers a server command whose handler hands the source's level, three coordinates read from
 * the source, and an entity to Swap.execute.
 */
package com.raldetix.creativedimension.command;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.raldetix.creativedimension.util.Swap;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CreateCommand
{
	@SubscribeEvent
	public static void registerCommands(RegisterCommandsEvent event)
	{
		// Both the node with the greedy-string argument and the bare node run the same handler.
		// Because execute never reads "arguments", any trailing text is accepted and ignored.
		event.getDispatcher().register(
			Commands.m_82127_("create")
				.then(
					Commands.m_82129_("arguments", StringArgumentType.greedyString()).executes(CreateCommand::execute)
				)
				.executes(CreateCommand::execute)
		);
	}

	private static int execute(CommandContext<CommandSourceStack> ctx)
	{
		ServerLevel world = ctx.getSource().m_81372_();

		double x = ctx.getSource().m_81371_().m_7096_();
		double y = ctx.getSource().m_81371_().m_7098_();
		double z = ctx.getSource().m_81371_().m_7094_();
		Entity entity = ctx.getSource().m_81373_();
		// Commands run from the console or command blocks have no entity
		if (entity == null)
		{
			// The fake player is made for this level, so Swap.execute always receives a non-null
			// entity.
			entity = FakePlayerFactory.getMinecraft(world);
		}
		Swap.execute(world, x, y, z, entity);

		// The command reports 0 whatever Swap.execute did.
		return 0;
	}

}
