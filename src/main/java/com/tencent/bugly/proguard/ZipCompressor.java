/*
 * Packs a byte array into an in-memory ZIP archive holding one entry named "zip", and unpacks such
 * archives. decompress reads every entry but returns only the bytes of the last one, or null when
 * the archive has no entries.
 */
package com.tencent.bugly.proguard;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public final class ZipCompressor implements Compressor {

	@Override
	public final byte[] compress(byte[] data) throws IOException {
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		ZipOutputStream compressStream = new ZipOutputStream(byteOut);

		ZipEntry entry = new ZipEntry("zip");
		// The uncompressed size is declared up front; ZipOutputStream checks it against the bytes
		// written when the entry is closed and throws a ZipException on mismatch.
		entry.setSize(data.length);

		compressStream.putNextEntry(entry);
		compressStream.write(data);
		compressStream.closeEntry();
		// close writes the archive's central directory, so the bytes are taken only after it.
		compressStream.close();

		byte[] result = byteOut.toByteArray();
		byteOut.close();
		return result;
	}

	@Override
	public final byte[] decompress(byte[] data) throws IOException {
		byte[] result = null;
		ByteArrayInputStream byteIn = new ByteArrayInputStream(data);
		ZipInputStream decompressStream = new ZipInputStream(byteIn);

		// Each entry overwrites result; archives made by compress have a single entry.
		while (decompressStream.getNextEntry() != null) {
			byte[] buffer = new byte[1024];
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();

			int count = 0;
			// read returns -1 at the end of the current entry rather than the archive, so the
			// outer loop then moves to the next entry.
			while ((count = decompressStream.read(buffer, 0, buffer.length)) != -1) {
				byteOut.write(buffer, 0, count);
			}

			result = byteOut.toByteArray();
			byteOut.flush();
			byteOut.close();
		}

		decompressStream.close();
		byteIn.close();

		return result;
	}

}
