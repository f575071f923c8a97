/*
 * Stand-in for aFileChooser's FileUtils (com.ipaulpro.afilechooser, not served): the MIME type of
 * a file from its extension.
 */
package com.ipaulpro.afilechooser.utils;

import android.webkit.MimeTypeMap;

import java.io.File;

public class FileUtils {

    public static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        return type == null ? "application/octet-stream" : type;
    }
}
