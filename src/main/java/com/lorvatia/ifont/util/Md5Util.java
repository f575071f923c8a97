/*
 * Computes a file's MD5. It tries a shell md5sum first and otherwise reads the file through
 * MessageDigest, returning uppercase hex or null on error. isSameFileMd5 compares two files by
 * these digests.
 */
package com.lorvatia.ifont.util;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class Md5Util {

    private final static char[] hexChars =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Masking before the unsigned shift keeps the index within 0..15. For byte 0xAB, (0xAB
            // & 0xf0) >>> 4 is 0xA and 0xAB & 0x0f is 0xB, giving "AB".
            sb.append(hexChars[(bytes[i] & 0xf0) >>> 4]);
            sb.append(hexChars[bytes[i] & 0x0f]);
        }
        return sb.toString();
    }

    public static String fileMd5(String filename) {
        String existMd5 = ShellExecutor.md5sum(filename);
        // A non-empty shell result is returned as is, so its case and format come from
        // ShellExecutor, not from bytesToHex.
        if (!existMd5.equals("")) {
            return existMd5;
        }
        InputStream in = null;
        byte[] buf = new byte[1024];
        MessageDigest md5 = null;
        int numRead = 0;
        try {
            in = new FileInputStream(filename);
            md5 = MessageDigest.getInstance("MD5");
            while ((numRead = in.read(buf)) > 0) {
                md5.update(buf, 0, numRead);
            }
            in.close();
            byte[] digest = md5.digest();
            return bytesToHex(digest);
        } catch (Exception e) {
            System.out.println("error");
            // A missing or unreadable file gives null, which isSameFileMd5 treats as no match.
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static boolean isSameFileMd5(String path, String other_path) {
        String path_md5 = fileMd5(path);
        String other_md5 = fileMd5(other_path);
        // If either digest is null the answer is false, so two unreadable files never count as
        // equal.
        if (path_md5 == null || other_md5 == null) {
            return false;
        } else if (path_md5.equals(other_md5)) {
            return true;
        }
        return false;
    }
}
