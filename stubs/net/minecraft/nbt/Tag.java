// Stand-in for Minecraft 1.18.1 (see README): a value of NBT data, written as bytes.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
	byte getId();

	void write(DataOutput out) throws IOException;
}
