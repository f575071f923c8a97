/*
 * Writes ints, shorts, chars and arrays of them to a wrapped stream, least significant byte first,
 * the order LittleEndianDataInput reads back. Byte arrays go out unchanged. Every number is split
 * into single writeByte calls on one DataOutputStream.
 */
package app.io.endian;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A stream writer that can write into the stream usual Java data types. It is
 * the idea of wrapping a {@link DataOutputStream} and write each type in a
 * single personal implementation that follows the standard little-endian (the
 * last byte written is the most significant one). See the implementation of
 * {@link #writeInt(int)}:
 * <code>(int)(readByte | (readByte << 8) | (readByte << 16) | (readByte << 24))</code>
 * .
 * 
 */
public final class LittleEndianDataOutput {

	private DataOutputStream out;

	public LittleEndianDataOutput(OutputStream stream) {
		this.out = new DataOutputStream(stream);
	}

	public final void writeInt(int i) throws IOException {
		// For 0x12345678 the bytes written are 78, 56, 34, 12; writeByte keeps only the low eight
		// bits, so the 0xFF mask gives the same byte.
		out.writeByte((i >> 0) & 0xFF);
		out.writeByte((i >> 8) & 0xFF);
		out.writeByte((i >> 16) & 0xFF);
		out.writeByte((i >> 24) & 0xFF);
	}

	public final void writeShort(short s) throws IOException {
		out.writeByte((s >> 0) & 0xFF);
		out.writeByte((s >> 8) & 0xFF);
	}

	/**
	 * Writes the byte array as it is, in its own order.
	 * */
	public final void writeBytes(byte[] array) throws IOException {
		// just need to write;
		out.write(
				array,
				0,
				array.length);
	}

	public final void writeChars(char[] array) throws IOException {
		for (int i = 0; i < array.length; i++) {
			char c = array[i];
			// write in little endian
			out.writeByte((c >>> 0) & 0xFF);
			out.writeByte((c >>> 8) & 0xFF);
		}
	}

	public final void writeInts(int[] array) throws IOException {
		for (int i : array) {
			writeInt(i);
		}
	}

}
