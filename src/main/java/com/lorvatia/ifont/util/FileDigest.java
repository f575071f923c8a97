/*
 * Computes a lowercase SHA-1 hex digest of a file or of a whole directory tree. Directories are
 * walked recursively, with each level's children taken in name order through a TreeMap, so the
 * result does not depend on the order listFiles returns. The digest covers file contents only, not
 * names, and skips files ending in ".jar.index". One shared MessageDigest is used under a lock.
 */
package com.lorvatia.ifont.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

public class FileDigest {

	private static final char[] hexDigits = "0123456789abcdef".toCharArray();

	private static final MessageDigest sha1;
	static {
		try {
			sha1 = MessageDigest.getInstance("SHA-1");
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}

	public static String digestFile(File file) throws IOException {
		// MessageDigest keeps internal state and is shared, so the lock serialises callers. The
		// reset discards anything left over from an earlier call that failed partway.
		synchronized (sha1) {
			sha1.reset();
			updateDigest(sha1, file);
			byte[] sum = sha1.digest();
			return sum != null ? toHex(sum) : "";
		}
	}

	private static void updateDigest(MessageDigest digest, File f)
			throws IOException {
		if (f.isDirectory()) {
			File[] files = f.listFiles();
			// listFiles returns null for an unreadable directory, which then adds nothing to the
			// digest.
			if (files == null)
				return;

			Map<String, File> nodes = new TreeMap<String, File>();
			int n = files.length;
			for (int i = 0; i < n; i++) {
				File item = files[i];
				nodes.put(item.getName(), item);
			}

			Collection<File> values = nodes.values();
			for (File item : values) {
				updateDigest(digest, item);
			}
			return;
		}
		final String path = f.getName();
		if (path.endsWith(".jar.index")) {
			return;
		}
		FileInputStream fi = new FileInputStream(f);
		try {
			BufferedInputStream in = new BufferedInputStream(fi);
			byte[] buffer = new byte[8192];
			int n = 0;
			while (-1 != (n = in.read(buffer))) {
				digest.update(buffer, 0, n);
			}
		} finally {
			try {
				fi.close();
			} catch (Exception e) {
			}
		}
	}

	public static String toHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte aByte : bytes) {
			// The mask removes sign extension. For byte 0xAB (-85), >> 4 gives 0xFFFFFFFA, and &
			// 0x0f gives 0xA, so the pair is "ab".
			sb.append(hexDigits[(aByte >> 4) & 0x0f]);
			sb.append(hexDigits[aByte & 0x0f]);
		}
		return sb.toString();
	}
}
