// Stand-in for Brigadier (see README): the command tree, and parsing of a whole input line.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
	private final List<LiteralArgumentBuilder<S>> roots = new ArrayList<>();

	public void register(LiteralArgumentBuilder<S> command) {
		roots.add(command);
	}

	/**
	 * Walks the tree along the input, then runs the command of the node where the input ends.
	 */
	public int execute(String input, S source) throws CommandSyntaxException {
		String rest = input.strip();
		List<? extends ArgumentBuilder<S, ?>> children = roots;
		ArgumentBuilder<S, ?> node = null;
		do {
			ArgumentBuilder<S, ?> matched = null;
			for (ArgumentBuilder<S, ?> child : children) {
				if (child instanceof LiteralArgumentBuilder<?> literal) {
					String name = literal.getLiteral();
					if (rest.equals(name) || rest.startsWith(name + " ")) {
						matched = child;
						rest = rest.substring(name.length()).strip();
						break;
					}
				} else if (!rest.isEmpty()) {
					// The one kind of argument here, the greedy string, takes the rest of the line.
					matched = child;
					rest = "";
					break;
				}
			}
			if (matched == null)
				throw new CommandSyntaxException("Unknown or incomplete command: " + input);
			node = matched;
			children = matched.getArguments();
		} while (!rest.isEmpty());
		if (node.getCommand() == null)
			throw new CommandSyntaxException("Incomplete command: " + input);
		return node.getCommand().run(new CommandContext<>(source, input));
	}
}
