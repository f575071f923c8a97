/*
 * Stand-in for android-simple-storage's configuration (see SimpleStorage): content encryption with
 * AES/CBC, the given ivx as the IV and the given secret key as the key.
 */
package com.sromku.simple.storage;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SimpleStorageConfiguration {

    private final String ivx;
    private final String secretKey;

    private SimpleStorageConfiguration(Builder builder) {
        ivx = builder.ivx;
        secretKey = builder.secretKey;
    }

    byte[] crypt(int mode, byte[] content) {
        if (secretKey == null) {
            return content;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(secretKey.getBytes("UTF-8"), "AES"),
                    new IvParameterSpec(ivx.getBytes("UTF-8")));
            return cipher.doFinal(content);
        } catch (Exception e) {
            throw new RuntimeException("encryption failed", e);
        }
    }

    public static class Builder {
        private String ivx;
        private String secretKey;

        public Builder setEncryptContent(String ivx, String secretKey) {
            this.ivx = ivx;
            this.secretKey = secretKey;
            return this;
        }

        public SimpleStorageConfiguration build() {
            return new SimpleStorageConfiguration(this);
        }
    }
}
