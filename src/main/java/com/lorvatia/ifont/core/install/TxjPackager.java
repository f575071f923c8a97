/*
 * Stages a font's sans files in FontPaths.THEME_DIR along with companion files, preview images and
 * a descriptor XML. It then archives that folder to FONT_THEME_DIR as a .txj file named after the
 * font. packFontDirectory runs the steps in order. zipFontDirectory must come last because it
 * deletes THEME_DIR, and packFontDirectory deletes it again on exit.
 */
package com.lorvatia.ifont.core.install;

import android.content.Context;
import android.os.Build;

import com.lorvatia.download.util.DownloadUtils;
import com.lorvatia.ifont.beans.TypefaceFile;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.FontInstaller;
import com.lorvatia.ifont.core.FontManager;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.util.AppLog;
import com.lorvatia.ifont.util.RootShell;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Utility for packing fonts into TXJ theme packages.
 */
public class TxjPackager {

    private static final String TAG = TxjPackager.class.getSimpleName();

    /**
     * copy preview && thumb image
     *
     * @param fontInfo the font info
     */
    public static void copyPreviewAndThumb(TypefaceFont fontInfo) {
        // Image names are built from the display typeface's file name: Foo.ttf gives
        // Foo.ttf_preview.jpg and Foo.ttf_thumb.jpg. writeTxjConfig uses the same stem for its
        // XML. Exceptions are swallowed.
        try {
            FontInstaller.installFont(FontPaths.getBigImagePath(), FontPaths.THEME_DIR + File.separator + fontInfo.getDisPlayTypeface().getFileName() + "_preview.jpg");
            FontInstaller.installFont(FontPaths.getSmallImagePath(), FontPaths.THEME_DIR + File.separator + fontInfo.getDisPlayTypeface().getFileName() + "_thumb.jpg");
        } catch (Exception e) {
        }
    }

    /**
     * pack font txj
     *
     * @param context  the context
     * @param fontInfo the font info
     * @return true, if successful
     */
    public static boolean packFontDirectory(Context context, TypefaceFont fontInfo) {
        // Here assetsFontPath is THEME_DIR itself, so the finally below removes everything staged.
        ThemeUtils.deletePath(FontPaths.THEME_DIR);
        String assetsFontPath = FontPaths.THEME_DIR;

        boolean result = false;
        int result1 = -1;
        try {
            int fontType = fontInfo.getType();
            List<TypefaceFile> fileList = fontInfo.getSansFonts();
            for (TypefaceFile tFile : fileList) {
                // Files are stored flat under their Droid names; an existing target is skipped and
                // leaves result1 unchanged.
                String targetPath = assetsFontPath + File.separator + tFile.getDroidName();
                if (new File(targetPath).exists()) {
                    continue;
                }
                if (fontInfo.getType() == 2) {
                    result1 = FontInstaller.installFont(fontInfo.getFontPath() + File.separator + tFile.getFileName(), targetPath);
                } else if (fontType == 1) {
                    result1 = FontInstaller.installFontFromSource(fontInfo, tFile.getFileName(), targetPath);
                } else if (fontType == 3) {
                    if (!DownloadUtils.copyFile(fontInfo.getFontPath(), targetPath)) {
                        result1 = FontInstaller.installFont(fontInfo.getFontPath(), targetPath);
                    } else {
                        result1 = 0;
                    }
                }
                // installCompanions runs only after a successful copy, and its status replaces
                // result1; a failed copy keeps its nonzero code. The first failure stops the loop,
                // and -1 remains if nothing was copied.
                result1 = result1 == 0 ? FontManager.installCompanions(tFile, assetsFontPath, targetPath) : result1;
                if (result1 != 0) {
                    break;
                }
            }

            if (result1 != 0) {
                return false;
            }

            // Previews and config must be in THEME_DIR before zipping. The config write and the
            // zip decide the result.
            copyPreviewAndThumb(fontInfo);
            if (writeTxjConfig(fontInfo) != 0) {
                return false;
            }
            result = zipFontDirectory(fontInfo);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ThemeUtils.deletePath(assetsFontPath);
        }

        return result;
    }

    public static boolean zipFontDirectory(TypefaceFont fontInfo) {
        File themeDir = new File(FontPaths.HW_THEME_DIR);
        if (!themeDir.exists()) {
            themeDir.mkdirs();
        }

        // The archive sits in FONT_THEME_DIR, named after the font name plus a fixed suffix and
        // .txj.
        String zipFilePath = FontPaths.FONT_THEME_DIR + File.separator + fontInfo.getName() + "_iFont.txj";
        boolean result = false;

        try {
            List<File> fileList = new ArrayList<File>();
            File[] files = new File(FontPaths.THEME_DIR).listFiles();
            // An empty or missing THEME_DIR writes no archive, yet result still becomes true.
            if (files != null && files.length > 0) {
                for (File file : files) {
                    fileList.add(file);
                }
                // ZipUtil.packEntries receives the folder's top-level entries and the archive file.
                org.zeroturnaround.zip.ZipUtil.packEntries(fileList.toArray(new File[0]), new File(zipFilePath));
            }

            result = true;
        } catch (Exception e) {
            // On failure whatever exists at the archive path is removed and false is returned.
            ThemeUtils.deletePath(zipFilePath);
            AppLog.logDebug(TAG, "Exception in file operation, " + e);
        } catch (OutOfMemoryError e) {
            ThemeUtils.deletePath(zipFilePath);
            AppLog.logDebug(TAG, "OutOfMemoryError in file operation, " + e);
        } finally {
            // The staging folder is deleted whether or not archiving succeeded.
            ThemeUtils.deletePath(FontPaths.THEME_DIR);
        }
        return result;
    }

    /**
     * create the font config xml
     *
     * @param fontInfo the font info
     * @return the error code
     */
    public static int writeTxjConfig(TypefaceFont fontInfo) {
        String osVersion = Build.VERSION.RELEASE;
        StringBuffer sb = new StringBuffer();
        // The text starts with a U+FEFF byte order mark before the XML declaration.
        sb.append("\ufeff<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n");
        sb.append("<bbkfont>\n");
        sb.append("    <name>" + fontInfo.getName() + "</name>\n");
        sb.append("    <author>iFont</author>\n");
        sb.append("    < file>" + fontInfo.getName() + "< /file>\n");
        // The id is the plain String hash with no mask, so it can be negative; "abc" gives 96354.
        sb.append("    <id>" + fontInfo.getName().hashCode() + "</id>\n");
        sb.append("</bbkfont>");

        // 3 is returned only if copyFileAsRoot throws IOException; otherwise its code is returned.
        int result = 3;
        try {
            // The XML is written to THEME_DIR as <display file name>.xml, the same stem the
            // preview and thumbnail use.
            result = RootShell.copyFileAsRoot(sb.toString(), FontPaths.THEME_DIR + File.separator + fontInfo.getDisPlayTypeface().getFileName() + ".xml");
        } catch (IOException e) {
            // Ignore
        }
        return result;
    }

}
