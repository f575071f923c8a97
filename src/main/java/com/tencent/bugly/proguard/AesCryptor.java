/*
 * Implements Cryptor with AES in CBC mode and PKCS5 padding, using a 16-character key set through
 * setKey. Both encrypt and decrypt build the key spec and the IV from the same key bytes, so data
 * encrypted here decrypts only with the same key string. Until setKey receives a non-null value,
 * both methods return null without touching the data, and they also return null for null data.
 */
package com.tencent.bugly.proguard;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCryptor implements Cryptor {

	/**
	 * Null until setKey is given a non-null string; after that it is always exactly 16 characters
	 * long.
	 */
	private String key = null;

	@Override
	public final void setKey(String key) {
		// A null argument leaves any previously set key in place instead of clearing it.
		if (key != null) {
			// Pads short keys with '0' and cuts long ones to 16 characters, e.g. "abc" becomes
			// "abc0000000000000" and a 20-character key keeps only its first 16.
			for (int i = key.length(); i < 16; i++) {
				key += "0";
			}
			this.key = key.substring(0, 16);
		}
	}

	@Override
	public final byte[] decrypt(byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		byte[] result = null;

		if (key != null && data != null) {
			StringBuffer inputDump = new StringBuffer();
			for (byte b : data) {
				inputDump.append(b + " ");
			}

			SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(key.getBytes()));
			// doFinal throws BadPaddingException when data was not produced with this key, and
			// IllegalBlockSizeException when its length is not a multiple of 16.
			result = cipher.doFinal(data);

			StringBuffer outputDump = new StringBuffer();
			for (byte b : result) {
				outputDump.append(b + " ");
			}
		}

		return result;
	}

	@Override
	public final byte[] encrypt(byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		byte[] result = null;

		if (key != null && data != null) {
			StringBuffer inputDump = new StringBuffer();
			for (byte b : data) {
				inputDump.append(b + " ");
			}

			SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(key.getBytes()));
			// Output length is the input rounded up to the next multiple of 16, with one full
			// extra block when the input is already aligned: 10 bytes give 16, 16 bytes give 32.
			result = cipher.doFinal(data);

			StringBuffer outputDump = new StringBuffer();
			for (byte b : result) {
				outputDump.append(b + " ");
			}
		}

		return result;
	}

}
