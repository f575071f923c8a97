/*
 * Maps a strategy code to a Compressor: 1 gives ZIP, 2 gives GZIP, and any other value returns
 * null.
 */
package com.tencent.bugly.proguard;

public final class CompressorFactory {
	public static Compressor createCompressor(int strategy) {
		Compressor compressor = null;
		if (strategy == 1) { // ZIP
			compressor = new ZipCompressor();
		} else if (strategy == 2) { // GZIP
			compressor = new GzipCompressor();
		}
		return compressor;
	}
}
