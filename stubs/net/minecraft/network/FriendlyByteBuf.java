// Stand-in for Minecraft 1.18.1 (see README): a packet's bytes, written or read.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.nbt.CompoundTag;

public class FriendlyByteBuf {
	private final ByteArrayOutputStream written = new ByteArrayOutputStream();
	private final DataOutputStream out = new DataOutputStream(written);
	/**
	 * Reads come only from the bytes given at construction, never from what this buffer wrote,
	 * unlike Minecraft's buffer.
	 */
	private final DataInputStream in;

	/** For writing. */
	public FriendlyByteBuf() {
		this(new byte[0]);
	}

	/** For reading the given bytes. */
	public FriendlyByteBuf(byte[] bytes) {
		this.in = new DataInputStream(new ByteArrayInputStream(bytes));
	}

	public byte[] array() {
		return written.toByteArray();
	}

	public FriendlyByteBuf writeByte(int value) {
		written.write(value);
		return this;
	}

	public byte readByte() {
		try {
			return in.readByte();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FriendlyByteBuf m_130079_(CompoundTag tag) {
		try {
			tag.write(out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return this;
	}

	public CompoundTag m_130260_() {
		try {
			return CompoundTag.read(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
