/*
 * Copies font files into place. Targets on external storage or in a folder the app can write are
 * copied directly; system folders go through the root shell (RootShell), which tries each command
 * without root first. Codes: 0 done, 2 the copy failed, 14 the root copy failed; a direct copy
 * that cannot read or write throws IOException.
 */
package com.lorvatia.ifont.core;

import android.content.Context;

import com.lorvatia.download.util.DownloadUtils;
import com.lorvatia.ifont.beans.TypefaceFile;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.util.RootShell;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FontInstaller {

    public static boolean hasRootPermission() {
        return RootShell.hasRootAccess();
    }

    public static boolean fileExists(File file) {
        return file.exists();
    }

    public static boolean pathExists(String path) {
        return new File(path).exists();
    }

    public static boolean isSdcardPath(String path) {
        return path.startsWith(FontPaths.sdcardRoot) || path.startsWith("/sdcard") || path.startsWith("/mnt/sdcard");
    }

    /** The file that a path stands for once its links are followed. */
    public static String resolveSdcardPath(String path) {
        try {
            return new File(path).getCanonicalPath();
        } catch (IOException e) {
            return path;
        }
    }

    private static String quote(String path) {
        return "\"" + path + "\"";
    }

    /** Throws when a direct copy fails to read or write. */
    public static int installFont(String from, String to) throws IOException {
        File parent = new File(to).getParentFile();
        // the nearest folder that exists decides, unless that is the file system's root
        while (parent != null && !parent.exists()) {
            parent = parent.getParentFile();
        }
        if (isSdcardPath(to) || (parent != null && parent.getParent() != null && parent.canWrite())) {
            return DownloadUtils.copyStreamToFile(new FileInputStream(from), to) ? 0 : 2;
        }
        return installFileByRoot(from, to);
    }

    public static int installFileByRoot(String from, String to) {
        if (RootShell.runWithRootFallback("cat " + quote(from) + " > " + quote(to))) {
            chmodDefault(to);
            return 0;
        }
        return 14;
    }

    /** Installs a font file that lies in a font package's assets/fonts. */
    public static int installFontFromSource(TypefaceFont font, String fileName, String to) throws IOException {
        ThemeUtils.copyFontFromAssets(font.getFontPath(), fileName);
        return installFont(ThemeUtils.buildCachePath(font.getFontPath(), fileName), to);
    }

    /** Copies one of the font's files, from its folder, its file or its package's assets. */
    public static int copyFontFile(TypefaceFont font, TypefaceFile item, String target) throws IOException {
        if (font.getType() == TypefaceFont.TAG_FOLDER) {
            return installFont(font.getFontPath() + File.separator + item.getFileName(), target);
        } else if (font.getType() == TypefaceFont.TAG_FILE) {
            return installFont(font.getFontPath(), target);
        }
        return installFontFromSource(font, item.getFileName(), target);
    }

    public static boolean copyFileWithFallback(Context context, String from, String to) {
        return DownloadUtils.copyFile(from, to) || installFileByRoot(from, to) == 0;
    }

    public static boolean hasEnoughSpaceForFont(Context context, TypefaceFont font, String targetPath) {
        return ThemeUtils.getAvailableSpace(targetPath) + ThemeUtils.getSystemFontSize(context, font)
                >= ThemeUtils.getFontSize(context, font);
    }

    public static void chmodDefault(String path) {
        RootShell.runWithRootFallback("chmod -R a+rX " + quote(path));
    }

    /** Removes files and folders; the path may end in a wildcard. */
    public static void removeRecursively(String path) {
        RootShell.runWithRootFallback("rm -rf " + path);
    }
}
