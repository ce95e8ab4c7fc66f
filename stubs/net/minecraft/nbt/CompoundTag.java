// Stand-in for Minecraft 1.18.1 (see README): named tags, written to and read from bytes.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public class CompoundTag implements Tag {
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	public void m_128347_(String key, double value) {
		tags.put(key, new DoubleTag(value));
	}

	/**
	 * Only a DoubleTag is read here, while Minecraft converts any number tag and otherwise gives
	 * 0.
	 */
	public double m_128459_(String key) {
		return tags.get(key) instanceof DoubleTag tag ? tag.value() : 0;
	}

	public void m_128359_(String key, String value) {
		tags.put(key, new StringTag(value));
	}

	public String m_128461_(String key) {
		return tags.get(key) instanceof StringTag tag ? tag.value() : "";
	}

	public void putByte(String key, byte value) {
		tags.put(key, new ByteTag(value));
	}

	public byte getByte(String key) {
		return tags.get(key) instanceof ByteTag tag ? tag.value() : 0;
	}

	@Nullable
	public Tag m_128365_(String key, Tag tag) {
		return tags.put(key, tag);
	}

	public CompoundTag m_128469_(String key) {
		return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
	}

	@Nullable
	public Tag get(String key) {
		return tags.get(key);
	}

	public Set<String> getAllKeys() {
		return tags.keySet();
	}

	@Override
	public byte getId() {
		return 10;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, Tag> entry : tags.entrySet()) {
			out.writeByte(entry.getValue().getId());
			out.writeUTF(entry.getKey());
			entry.getValue().write(out);
		}
		out.writeByte(0);
	}

	public static CompoundTag read(DataInput in) throws IOException {
		CompoundTag compound = new CompoundTag();
		for (byte id = in.readByte(); id != 0; id = in.readByte()) {
			String key = in.readUTF();
			// Only byte, double, string and compound tags are read, while Minecraft reads every
			// tag type.
			compound.tags.put(key, switch (id) {
				case 1 -> new ByteTag(in.readByte());
				case 6 -> new DoubleTag(in.readDouble());
				case 8 -> new StringTag(in.readUTF());
				case 10 -> read(in);
				default -> throw new IOException("Unknown tag type " + id);
			});
		}
		return compound;
	}
}
