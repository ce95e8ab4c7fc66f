// Stand-in for Brigadier (see README): a string argument; the greedy one takes the rest of the line.
package com.mojang.brigadier.arguments;

public class StringArgumentType implements ArgumentType<String> {
	private StringArgumentType() {
	}

	public static StringArgumentType greedyString() {
		return new StringArgumentType();
	}
}
