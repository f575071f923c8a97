/*
 * File helpers of the download library: names, sizes, copies, text files and opening a
 * downloaded file.
 */
package com.lorvatia.download.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.format.Formatter;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DownloadUtils {

    public static String getStorageState() {
        return Environment.getExternalStorageState();
    }

    public static String formatFileSize(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }

    /** Last segment of a path or URL, with or without its extension. */
    public static String getFileName(String path, boolean withExtension) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return withExtension || dot < 0 ? name : name.substring(0, dot);
    }

    public static String getFileNameFromUrl(String url) {
        return getFileName(url, true);
    }

    public static String getFileTitle(String path) {
        return getFileName(path, false);
    }

    /** Lower-case extension without the dot, "" when there is none. */
    public static String getFileExtension(String path) {
        String name = getFileName(path, true);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
    }

    public static boolean prepareDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Deletes a file or a folder with all it holds. */
    public static boolean deletePath(String path) {
        return deletePath(new File(path));
    }

    public static boolean deletePath(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deletePath(child);
            }
        }
        return file.delete();
    }

    public static boolean copyStreamToFile(InputStream in, String path) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            if (out != null) {
                out.close();
            }
            in.close();
        }
        return true;
    }

    public static boolean copyFile(String from, String to) {
        try {
            return copyStreamToFile(new FileInputStream(from), to);
        } catch (IOException e) {
            return false;
        }
    }

    public static String readTextFile(String path) {
        try {
            InputStream in = new FileInputStream(path);
            try {
                byte[] data = new byte[(int) new File(path).length()];
                int read = 0;
                while (read < data.length) {
                    int n = in.read(data, read, data.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                return new String(data, 0, read, "UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean writeTextFile(String path, String text) throws IOException {
        return copyStreamToFile(new java.io.ByteArrayInputStream(text.getBytes("UTF-8")), path);
    }

    public static void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens a finished download: an APK in the package installer, any other file by its type. */
    public static void openFile(Context context, String path) {
        String extension = getFileExtension(path);
        if (extension.equals("apk")) {
            installApk(context, path);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
