/*
 * Common contract for the symmetric ciphers in this package: setKey comes first, then encrypt and
 * decrypt transform a whole byte array in one call. The throws clauses are the union of the
 * checked exceptions raised by the AES and DES versions, so callers must handle all of them.
 */
package com.tencent.bugly.proguard;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface Cryptor {

	abstract void setKey(String key);

	abstract byte[] decrypt(byte[] data) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

	abstract byte[] encrypt(byte[] data) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

}
