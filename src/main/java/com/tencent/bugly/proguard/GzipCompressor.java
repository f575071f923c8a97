/*
 * Compresses and restores byte arrays in the GZIP format entirely in memory.
 */
package com.tencent.bugly.proguard;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class GzipCompressor implements Compressor {

	@Override
	public final byte[] compress(byte[] data) throws IOException {
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		GZIPOutputStream compressStream = new GZIPOutputStream(byteStream);

		compressStream.write(data);
		// The GZIP trailer is written by finish and close, so toByteArray must come after them to
		// get a complete stream.
		compressStream.finish();
		compressStream.close();

		byte[] result = byteStream.toByteArray();
		byteStream.close();

		return result;
	}

	@Override
	public final byte[] decompress(byte[] data) throws IOException {
		byte[] result = null;
		ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
		// The constructor reads the GZIP header at once and throws an IOException if data does not
		// start with one.
		GZIPInputStream decompressStream = new GZIPInputStream(byteStream);

		byte[] buffer = new byte[1024];
		ByteArrayOutputStream writer = new ByteArrayOutputStream();

		int readSize;
		// Copies in 1024-byte chunks until read returns -1, so the result grows to the full
		// decompressed size.
		while ((readSize = decompressStream.read(buffer, 0, buffer.length)) != -1) {
			writer.write(buffer, 0, readSize);
		}

		result = writer.toByteArray();
		writer.flush();
		writer.close();

		decompressStream.close();
		byteStream.close();

		return result;
	}

}
