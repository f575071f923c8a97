/*
 * Reads primitive values from a wrapped byte stream, putting the least significant byte of every
 * multi-byte number first. One DataInputStream over the given stream does all the underlying
 * reads. char, short and int fill a shared eight-byte scratch buffer with readFully and then
 * combine its bytes, and long does the same. float and double reuse the int and long readers
 * through the bit-conversion methods. Single-byte reads, readLine and readUTF go straight to the
 * DataInputStream, so readUTF keeps that class's big-endian length prefix.
 */
package app.io.endian;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A stream reader that can read into the stream usual Java data types (the
 * reverse implementation of the {@link LittleEndianDataOutput}: it always
 * reads thinking about little-endian. For example the
 * {@link #readInt readInt} implementation returns in binary the content:
 * <code>readByte | (readByte << 8) | (readByte << 16) | (readByte << 24)</code>
 * 
 */
public final class LittleEndianDataInput implements DataInput {

	private DataInputStream dataInput;
	private InputStream input;
	/**
	 * Scratch space for one value at a time; every multi-byte reader overwrites it, so each value
	 * is fully combined before the next read starts.
	 */
	private final byte buffer[];

	public LittleEndianDataInput(InputStream input) {
		this.input = input;
		this.dataInput = new DataInputStream(input);
		this.buffer = new byte[8];
	}

	public final int readChunk(byte b[]) throws IOException {
		// Always asks for up to 2048 bytes at offset 0 whatever b's length, so b must hold at
		// least 2048 bytes; the count returned may be smaller, or -1 at end of stream.
		return dataInput.read(b, 0, 2048);
	}

	public final int[] readIntArray(int size) throws IOException {
		int array[] = new int[size];
		for (int i = 0; i < size; i++) {
			array[i] = readInt();
		}
		return array;
	}

	@Override
	public final boolean readBoolean() throws IOException {
		return dataInput.readBoolean();
	}

	@Override
	public final byte readByte() throws IOException {
		return dataInput.readByte();
	}

	@Override
	public final char readChar() throws IOException {
		dataInput.readFully(buffer, 0, 2);
		return (char) (((((int) buffer[1]) & 0xFF) << 8) | (((int) buffer[0]) & 0xFF));
	}

	@Override
	public final double readDouble() throws IOException {
		return Double.longBitsToDouble(readLong());
	}

	@Override
	public final float readFloat() throws IOException {
		return Float.intBitsToFloat(readInt());
	}

	@Override
	public final void readFully(byte b[]) throws IOException {
		dataInput.readFully(b, 0, b.length);
	}

	@Override
	public final void readFully(byte b[], int off, int len)
			throws IOException {
		dataInput.readFully(b, off, len);
	}

	@Override
	public final int readInt() throws IOException {
		dataInput.readFully(buffer, 0, 4);
		// Bytes 78 56 34 12 in stream order give 0x12345678: buffer[3] becomes the top byte and
		// buffer[0] the bottom, and masking with 0xFF stops a negative byte from sign-extending
		// over the higher bits.
		return (((int) buffer[3] & 0xFF) << 24)
				| (((int) buffer[2] & 0xFF) << 16)
				| (((int) buffer[1] & 0xFF) << 8) | (((int) buffer[0]) & 0xFF);
	}

	@Override
	public final String readLine() throws IOException {
		return dataInput.readLine();
	}

	@Override
	public final long readLong() throws IOException {
		dataInput.readFully(buffer, 0, 8);
		// The lower three bytes are shifted as ints, which is enough because the result stays
		// below 2^24 and is never negative when widened into the long.
		return (((long) buffer[7] & 0xFF) << 56)
				| (((long) buffer[6] & 0xFF) << 48)
				| (((long) buffer[5] & 0xFF) << 40)
				| (((long) buffer[4] & 0xFF) << 32)
				| (((long) buffer[3] & 0xFF) << 24)
				| (((int) buffer[2] & 0xFF) << 16)
				| (((int) buffer[1] & 0xFF) << 8) | (((int) buffer[0]) & 0xFF);
	}

	@Override
	public final short readShort() throws IOException {
		dataInput.readFully(buffer, 0, 2);
		// Bytes FF FF read as -1 here through the short cast, but as 65535 in readUnsignedShort.
		return (short) (((((int) buffer[1]) & 0xFF) << 8) | (((int) buffer[0]) & 0xFF));
	}

	@Override
	public final String readUTF() throws IOException {
		return dataInput.readUTF();
	}

	@Override
	public final int readUnsignedByte() throws IOException {
		return dataInput.readUnsignedByte();
	}

	@Override
	public final int readUnsignedShort() throws IOException {
		dataInput.readFully(buffer, 0, 2);
		return (((int) buffer[1]) & 0xFF) << 8 | (((int) buffer[0]) & 0xFF);
	}

	@Override
	public final int skipBytes(int n) throws IOException {
		return dataInput.skipBytes(n);
	}

}
