/*
 * Stages one font as a theme folder and packs it into a zip archive. packFontFiles clears
 * FontPaths.THEME_DIR and copies the display typeface to THEME_DIR/font/font.ttf. It then calls
 * copyPreviewImages, writeThemeConfig and zipFontFolder in that order. All three work on
 * THEME_DIR, and zipFontFolder deletes that folder when it finishes, so it has to run last. The
 * package id in the config comes from buildThemePackageName, so the same font name always yields
 * the same id.
 */
package com.lorvatia.ifont.core.install;

import android.content.Context;
import android.os.Build;

import com.lorvatia.download.util.DownloadUtils;
import com.lorvatia.ifont.beans.TypefaceFile;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.FontInstaller;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.util.AppLog;
import com.lorvatia.ifont.util.RootShell;

import java.io.File;
import java.io.IOException;

/**
 * Utility for packing fonts into YunOS theme ZIP packages.
 */
public class FontThemeBuilder {

    private static final String TAG = FontThemeBuilder.class.getSimpleName();

    /**
     * Hashes the font name plus a fixed suffix and masks the hash with Integer.MAX_VALUE, which
     * clears the sign bit. The number is therefore in 0..2147483647: a hash of -5 becomes
     * 2147483643, and Integer.MIN_VALUE becomes 0.
     */
    public static String buildThemePackageName(String fontName) {
        return "com_lorvatia_aliyun_theme_custom_"
                + (Integer.MAX_VALUE & (fontName + "(iFont)").hashCode());
    }

    /**
     * Writes the large image twice, as preview_font.jpg and preview_font_1.jpg, and writes the
     * small image as font/font_logo.jpg, all under THEME_DIR. Any exception is swallowed, so a
     * missing image does not stop packing. The fontInfo argument is not read.
     */
    public static void copyPreviewImages(TypefaceFont fontInfo) {
        try {
            FontInstaller.installFont(FontPaths.getBigImagePath(), FontPaths.THEME_DIR + "/previews/preview_font.jpg");
            FontInstaller.installFont(FontPaths.getBigImagePath(), FontPaths.THEME_DIR + "/previews/preview_font_1.jpg");
            FontInstaller.installFont(FontPaths.getSmallImagePath(), FontPaths.THEME_DIR + "/font/font_logo.jpg");
        } catch (Exception e) {
        }
    }

    /**
     * Returns false when the font copy reports a nonzero status, the zip step fails or any
     * exception is thrown, and true otherwise. The results of the preview and config steps are
     * not consulted.
     */
    public static boolean packFontFiles(Context context, TypefaceFont fontInfo) {
        boolean success = true;
        // Starts from an empty staging folder, so files from an earlier font are not packed with
        // this one.
        ThemeUtils.deletePath(FontPaths.THEME_DIR);

        String assetsFontPath = FontPaths.THEME_DIR + "/font";
        try {
            int fontType = fontInfo.getType();
            TypefaceFile typefaceFile = fontInfo.getDisPlayTypeface();
            String targetFile = assetsFontPath + File.separator + "font.ttf";

            // If font.ttf is already present, the method returns true without adding previews or
            // config and without zipping.
            if (new File(targetFile).exists()) {
                return success;
            }

            int result = -1;
            if (fontInfo.getType() == 2) {
                result = FontInstaller.installFont(fontInfo.getFontPath() + File.separator + typefaceFile.getFileName(), targetFile);
            } else if (fontType == 1) {
                result = FontInstaller.installFontFromSource(fontInfo, typefaceFile.getFileName(), targetFile);
            } else if (fontType == 3) {
                if (!DownloadUtils.copyFile(fontInfo.getFontPath(), targetFile)) {
                    result = FontInstaller.installFont(fontInfo.getFontPath(), targetFile);
                } else {
                    result = 0;
                }
            }

            // Only a status of 0 counts as success; anything else aborts before previews, config
            // or zip are produced.
            if (result != 0) {
                return false;
            }

            // Order matters: previews and config must be in THEME_DIR before zipFontFolder
            // archives the folder and then deletes it.
            copyPreviewImages(fontInfo);
            writeThemeConfig(fontInfo);
            success = zipFontFolder(fontInfo);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on every exit, including the early returns, and removes the font subfolder;
            // after a zip attempt THEME_DIR itself has already been passed to deletePath.
            ThemeUtils.deletePath(assetsFontPath);
        }

        return success;
    }

    /**
     * Zip font folder into theme package.
     *
     * @param fontInfo the font info
     * @return true if success otherwise false
     */
    public static boolean zipFontFolder(TypefaceFont fontInfo) {
        File themeDir = new File(FontPaths.AUI_THEME_DIR);
        if (!themeDir.exists()) {
            themeDir.mkdirs();
        }

        // The archive sits in AUI_THEME_DIR and is named after the font name plus a fixed suffix,
        // so rebuilding the same font targets the same path.
        String zipFilePath = FontPaths.AUI_THEME_DIR + File.separator + fontInfo.getName() + "_iFont.zip";

        try {
            // ZipUtil.pack receives the staging folder and the archive path.
            org.zeroturnaround.zip.ZipUtil.pack(new File(FontPaths.THEME_DIR), new File(zipFilePath));
        } catch (Exception e) {
            // On failure whatever exists at the archive path is removed, so a failed build leaves
            // no archive under that name.
            ThemeUtils.deletePath(zipFilePath);
            AppLog.logDebug(TAG, "Exception in file operation, " + e);
            return false;
        } catch (OutOfMemoryError e) {
            ThemeUtils.deletePath(zipFilePath);
            AppLog.logDebug(TAG, "OutOfMemoryError in file operation, " + e);
            return false;
        } finally {
            // The staging folder is deleted whether or not archiving succeeded, so nothing may
            // read THEME_DIR after this call.
            ThemeUtils.deletePath(FontPaths.THEME_DIR);
        }

        return true;
    }

    /**
     * Build theme config file for YunOS theme package.
     *
     * @param fontInfo the font info
     * @return write status
     */
    public static int writeThemeConfig(TypefaceFont fontInfo) {
        String osVersion = Build.VERSION.RELEASE;
        StringBuffer sb = new StringBuffer();
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        sb.append("\n");
        sb.append("<YUNOS-THEME>\n");
        sb.append("  <author-info>\n");
        // The package element uses buildThemePackageName, and name, english_name and intro all
        // repeat the raw font name.
        sb.append("    <package>" + FontThemeBuilder.buildThemePackageName(fontInfo.getName()) + "</package>\n");
        sb.append("    <name>" + fontInfo.getName() + "</name>\n");
        sb.append("    <english_name>" + fontInfo.getName() + "</english_name>\n");
        sb.append("    <designer>iFont</designer>\n");
        sb.append("    <author>iFont</author>\n");
        sb.append("    <version>1.0</version>\n");
        sb.append("    <osversion>2.1</osversion>\n");
        sb.append("    <intro>" + fontInfo.getName() + "</intro>\n");
        sb.append("  </author-info>\n");
        sb.append("  <items>\n");
        sb.append("    <item>font</item>\n");
        sb.append("  </items>\n");
        sb.append("</YUNOS-THEME>");

        // 3 is returned only if copyFileAsRoot throws IOException; otherwise its own code is
        // returned.
        int result = 3;
        try {
            // The XML text and the path THEME_DIR/theme-config.xml are handed to
            // RootShell.copyFileAsRoot.
            result = RootShell.copyFileAsRoot(sb.toString(), FontPaths.THEME_DIR + File.separator + "theme-config.xml");
        } catch (IOException e) {
            // Ignore
        }
        return result;
    }
}
