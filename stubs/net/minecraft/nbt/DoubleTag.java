// Stand-in for Minecraft 1.18.1 (see README): a double in NBT data.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record DoubleTag(double value) implements Tag {
	@Override
	public byte getId() {
		return 6;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeDouble(value);
	}
}
