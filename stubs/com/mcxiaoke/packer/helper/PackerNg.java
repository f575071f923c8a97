/*
 * Stand-in for the PackerNg channel helper (com.mcxiaoke.packer-ng, not served): the market channel
 * that a packer writes as the comment of the installed APK, or null when the APK has none.
 */
package com.mcxiaoke.packer.helper;

import android.content.Context;

import java.io.IOException;
import java.util.zip.ZipFile;

public class PackerNg {

    public static String getMarket(Context context) {
        try {
            ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir);
            try {
                String comment = apk.getComment();
                return comment == null ? null : comment.trim();
            } finally {
                apk.close();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
