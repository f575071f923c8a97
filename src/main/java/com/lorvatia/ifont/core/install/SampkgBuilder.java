/*
 * Builds a font APK from the "sampkg" template. packSampleFont copies the template from assets,
 * unpacks it into PRIVATE_TMP_DIR, and writes a descriptor from buildFontXml under assets/xml. It
 * copies the sans files under assets/fonts, patches the package with
 * ApkResourceEditor.patchPackageFiles, repacks to CUSTOM_APK and returns the signature check. For
 * type 3 fonts, the descriptor's file entries and the copied font share one hashed name from
 * buildCustomFileName, so both methods must derive it the same way.
 */
package com.lorvatia.ifont.core.install;

import android.content.Context;
import android.content.res.AssetManager;

import com.lorvatia.download.util.DownloadUtils;
import com.lorvatia.ifont.beans.TypefaceFile;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.FontInstaller;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.pack.SignatureVerifier;
import com.lorvatia.ifont.core.util.ThemeUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Utility for building font APK packages that contain XML font descriptors.
 */
public class SampkgBuilder {

    /**
     * Emits one entry per sans font that maps a stored file name to its Droid name. For type 3,
     * every entry gets the same stored name: the display typeface's base name, hashed and followed
     * by .ttf. A base name of "abc", for example, gives custom_96354.ttf in each entry. Other
     * types use each file's own name.
     */
    public static String buildFontXml(TypefaceFont fontInfo) {
        StringBuffer buffer = new StringBuffer("");

        buffer.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        buffer.append("<font displayname=\"" + fontInfo.getName() + "(iFont)\">");
        buffer.append("<sans>");
        List<TypefaceFile> fileList = fontInfo.getSansFonts();
        int fontType = fontInfo.getType();
        for (TypefaceFile tFile : fileList) {
            if (fontType == 3) {
                String fontName = DownloadUtils.getFileName(fontInfo.getDisPlayTypeface().getFileName(), false);
                if (fontType == 3) {
                    fontName = buildCustomFileName(fontName);
                }
                buffer.append("<file><filename>" + fontName + ".ttf</filename><droidname>" + tFile.getDroidName() + "</droidname></file>");
            } else {
                buffer.append("<file><filename>" + tFile.getFileName() + "</filename><droidname>" + tFile.getDroidName() + "</droidname></file>");
            }
        }

        buffer.append("</sans>");
        buffer.append("</font>");
        return buffer.toString();
    }

    /**
     * Clearing the sign bit keeps the suffix in 0..2147483647; "abc" gives custom_96354.
     */
    public static String buildCustomFileName(String fontName) {
        return "custom_" + (Integer.MAX_VALUE & fontName.hashCode());
    }

    /**
     * pack font ttf
     *
     * @param context  the context
     * @param fontInfo the font info
     * @return true, if successful
     */
    public static boolean packSampleFont(Context context, TypefaceFont fontInfo) {
        // Clears earlier output and staging, so the template copy below runs and no stale files
        // are repacked.
        ThemeUtils.deletePath(FontPaths.CUSTOM_APK);
        ThemeUtils.deletePath(FontPaths.PRIVATE_TMP_DIR);

        String outputPath = FontPaths.CUSTOM_APK;
        String templatePath = FontPaths.CUSTOM_TMP_APK;
        String extractDir = FontPaths.PRIVATE_TMP_DIR;
        boolean unzipSuccess = false;
        boolean result = false;

        // Ensure output directory exists
        File outFile = new File(outputPath);
        if (!outFile.getParentFile().exists()) {
            outFile.getParentFile().mkdirs();
        }

        // If output APK doesn't exist, copy the template from assets
        if (!outFile.exists()) {
            AssetManager assetManager = context.getAssets();
            // Same retry scheme as SystemFontPackager: up to five attempts, a 5 s sleep after each
            // false result, and an immediate retry on IOException.
            int retryCount = 5;
            for (int i = 0; i < retryCount; i++) {
                try {
                    unzipSuccess = DownloadUtils.copyStreamToFile(assetManager.open("sampkg"), templatePath);
                    if (unzipSuccess) {
                        break;
                    }
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } catch (IOException e) {
                    // Retry
                }
            }
            if (!unzipSuccess) {
                return result;
            }
        }

        try {
            // Unzip template to temp directory
            org.zeroturnaround.zip.ZipUtil.unpack(new File(templatePath), new File(extractDir));

            // Write font XML to temp directory
            String fontXmlContent = buildFontXml(fontInfo);
            int fontType = fontInfo.getType();
            // The descriptor is named after the display typeface's base name, or its hashed form
            // for type 3, so "abc" becomes assets/xml/custom_96354.xml.
            String fontDisplayName = DownloadUtils.getFileName(fontInfo.getDisPlayTypeface().getFileName(), false);
            if (fontType == 3) {
                fontDisplayName = buildCustomFileName(fontDisplayName);
            }

            String xmlRelativePath = "/assets/xml" + File.separator + fontDisplayName + ".xml";
            String fontXmlPath = extractDir + xmlRelativePath;
            DownloadUtils.writeTextFile(fontXmlPath, fontXmlContent);

            // Copy font files into temp assets/fonts directory
            List<TypefaceFile> fileList = fontInfo.getSansFonts();
            // result1 holds the status of the last copy performed; if no copy ran, it stays -1 and
            // the method returns false.
            int result1 = -1;
            for (TypefaceFile tFile : fileList) {
                // Targets use the source file name, not the Droid name, to match buildFontXml. For
                // type 3, every entry maps to the same hashed .ttf, so only the first entry copies
                // and the rest are skipped by the exists check.
                String targetPath = extractDir + "/assets/fonts" + File.separator + tFile.getFileName();
                if (fontType == 3) {
                    targetPath = extractDir + "/assets/fonts" + File.separator + fontDisplayName + ".ttf";
                }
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
            }

            if (result1 != 0) {
                return false;
            }

            // Patch resources.arsc and AndroidManifest.xml
            ApkResourceEditor.patchPackageFiles(extractDir, fontInfo.getName());

            // Rebuild APK
            org.zeroturnaround.zip.ZipUtil.pack(new File(extractDir), new File(outputPath));

            // The method's result is the signature check on the rebuilt APK; any exception in the
            // try leaves it false.
            result = SignatureVerifier.verifyFileSignature(outputPath);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit from the try, including the early return after a failed copy.
            ThemeUtils.deletePath(extractDir);
            ThemeUtils.deletePath(templatePath);
        }

        return result;
    }

}
