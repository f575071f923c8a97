/*
 * Implements Cryptor with DES in CBC mode and PKCS5 padding. The key string is used as given, with
 * no padding or trimming, and its UTF-8 bytes feed both DESKeySpec and the IV. Both methods return
 * null until a non-null key has been set, and null for null data.
 */
package com.tencent.bugly.proguard;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class DesCryptor implements Cryptor {
	private String key = null;

	@Override
	public final void setKey(String key) {
		// A null argument keeps the previous key instead of clearing it.
		if (key != null) {
			this.key = key;
		}
	}

	@Override
	public final byte[] decrypt(byte[] data) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		byte[] result = null;

		if (key != null && data != null) {
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			// DESKeySpec throws InvalidKeyException when the key has fewer than 8 UTF-8 bytes;
			// init then needs an 8-byte IV for CBC, so with the IV taken from the whole key the
			// key must encode to exactly 8 bytes, and longer keys fail with
			// InvalidAlgorithmParameterException.
			DESKeySpec desKeySpec = new DESKeySpec(key.getBytes("UTF-8"));
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
			cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(key.getBytes("UTF-8")));
			return cipher.doFinal(data);
		}

		return result;
	}

	@Override
	public final byte[] encrypt(byte[] data) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		byte[] result = null;

		if (key != null && data != null) {
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			DESKeySpec desKeySpec = new DESKeySpec(key.getBytes("UTF-8"));
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(key.getBytes("UTF-8")));
			// Output is padded to 8-byte blocks: 5 bytes of input encrypt to 8, and 8 bytes to 16.
			return cipher.doFinal(data);
		}

		return result;
	}

}
