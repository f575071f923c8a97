/*
 * Stand-in for android-simple-storage's Storage (see SimpleStorage): text files in folders under
 * one root, written and read through the current configuration's encryption.
 */
package com.sromku.simple.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;

public class Storage {

    private final File root;
    private final SimpleStorage.StorageType type;

    Storage(File root, SimpleStorage.StorageType type) {
        this.root = root;
        this.type = type;
    }

    public SimpleStorage.StorageType getStorageType() {
        return type;
    }

    public boolean createDirectory(String name) {
        File dir = new File(root, name);
        return dir.isDirectory() || dir.mkdirs();
    }

    public boolean createFile(String directoryName, String fileName, String content) {
        createDirectory(directoryName);
        try {
            byte[] data = SimpleStorage.getConfiguration().crypt(Cipher.ENCRYPT_MODE, content.getBytes("UTF-8"));
            OutputStream out = new FileOutputStream(new File(new File(root, directoryName), fileName));
            try {
                out.write(data);
            } finally {
                out.close();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public String readTextFile(String directoryName, String fileName) {
        File file = new File(new File(root, directoryName), fileName);
        if (!file.isFile()) {
            return null;
        }
        try {
            byte[] data = new byte[(int) file.length()];
            InputStream in = new FileInputStream(file);
            try {
                int read = 0;
                while (read < data.length) {
                    int n = in.read(data, read, data.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
            } finally {
                in.close();
            }
            return new String(SimpleStorage.getConfiguration().crypt(Cipher.DECRYPT_MODE, data), "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
