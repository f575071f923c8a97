/*
 * Contract for the byte-array compression schemes that CompressorFactory hands out.
 */
package com.tencent.bugly.proguard;

import java.io.IOException;

public interface Compressor {

	abstract byte[] compress(byte[] data) throws IOException;

	abstract byte[] decompress(byte[] data) throws IOException;

}
