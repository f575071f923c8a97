/*
 * Builds a font APK from a template stored in the app assets as "cmpkg". buildSystemFontPackage
 * copies the template to CUSTOM_TMP_APK and unpacks it into PRIVATE_TMP_DIR. It then adds
 * fonts.xml from buildFontsXml, the sans font files and a preview image to the unpacked tree. Next
 * it patches the tree with ApkResourceEditor.patchResourcesAndManifest, repacks it to CUSTOM_APK
 * and returns the SignatureVerifier result. The staging folder and template copy are deleted on
 * every exit, so only CUSTOM_APK remains.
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
 * Utility for packing fonts into CM theme APK packages.
 */
public class SystemFontPackager {

    /**
     * Masks the sign bit off the name's hash: "abc" hashes to 96354, giving "custom_96354", and a
     * hash of Integer.MIN_VALUE gives "custom_0".
     */
    public static String buildCustomPackageName(String fontName) {
        return "custom_" + (fontName.hashCode() & Integer.MAX_VALUE);
    }

    /**
     * Places the large preview at assets/images/fonts_preview.jpg inside the unpacked template;
     * failures are ignored.
     */
    public static void copyPreviewImage(TypefaceFont fontInfo) {
        try {
            FontInstaller.installFont(FontPaths.getBigImagePath(), FontPaths.PRIVATE_TMP_DIR + "/assets/images/fonts_preview.jpg");
        } catch (Exception e) {
        }
    }

    /**
     * build system font apk
     *
     * @param context  the context
     * @param fontInfo the font info
     * @return true if success otherwise false
     */
    public static boolean buildSystemFontPackage(Context context, TypefaceFont fontInfo) {
        // Clears the previous output APK and staging folder, so the template copy below runs and
        // no stale files are repacked.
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
            // Makes up to five attempts. After each attempt where the copy returns false, the
            // thread sleeps 5 s, so five failures block the caller for about 25 s. An IOException
            // from open skips the sleep and retries at once.
            int retryCount = 5;
            for (int i = 0; i < retryCount; i++) {
                try {
                    // Each attempt opens a fresh asset stream, so a retry does not reuse a
                    // half-read stream.
                    unzipSuccess = DownloadUtils.copyStreamToFile(assetManager.open("cmpkg"), templatePath);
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
            // If every attempt failed, the method returns false before the try block, so the
            // cleanup in finally does not run for this exit.
            if (!unzipSuccess) {
                return result;
            }
        }

        try {
            // Unzip template to temp directory
            org.zeroturnaround.zip.ZipUtil.unpack(new File(templatePath), new File(extractDir));

            // Write fonts.xml to temp directory
            String fontsXmlContent = buildFontsXml(fontInfo);
            int fontType = fontInfo.getType();
            String fontDisplayName = DownloadUtils.getFileName(fontInfo.getDisPlayTypeface().getFileName(), false);

            if (fontType == 3) {
                buildCustomPackageName(fontDisplayName);
            }

            // fonts.xml goes into assets/fonts next to the font files. It lists the fixed
            // DroidSans* names, while the copies below are named by each file's getDroidName.
            String fontsXmlPath = extractDir + "/assets/fonts/fonts.xml";
            DownloadUtils.writeTextFile(fontsXmlPath, fontsXmlContent);

            // Copy font files into temp assets/fonts directory
            List<TypefaceFile> fileList = fontInfo.getSansFonts();
            // result1 holds only the status of the last copy actually performed. Targets that
            // already exist are skipped, and if every target is skipped, result1 stays -1 and the
            // build fails.
            int result1 = -1;
            for (TypefaceFile tFile : fileList) {
                String targetPath = extractDir + "/assets/fonts" + File.separator + tFile.getDroidName();
                if (new File(targetPath).exists()) {
                    continue;
                }
                // The same type dispatch as the other builders. For type 3, every sans entry
                // copies the single file at fontPath under its own Droid name.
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
                if (result1 != 0) {
                    return false;
                }
            }

            if (result1 != 0) {
                return false;
            }

            // Copy preview image
            copyPreviewImage(fontInfo);

            // Patch resources.arsc and AndroidManifest.xml
            ApkResourceEditor.patchResourcesAndManifest(extractDir, fontInfo.getName());

            // Rebuild APK
            org.zeroturnaround.zip.ZipUtil.pack(new File(extractDir), new File(outputPath));

            // The method's result is the signature check on the rebuilt APK; an exception anywhere
            // in the try leaves it false.
            result = SignatureVerifier.verifyFileSignature(outputPath);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit from the try, including the early return on a failed copy.
            ThemeUtils.deletePath(extractDir);
            ThemeUtils.deletePath(templatePath);
        }

        return result;
    }

    /**
     * Builds one family for the sans-serif aliases. If the font has DroidSansFallback.ttf, that
     * file alone is listed. Otherwise DroidSans.ttf and DroidSans-Bold.ttf are each listed only
     * when present, so a font with none of the three gets an empty fileset.
     */
    public static String buildFontsXml(TypefaceFont fontInfo) {
        StringBuffer sb = new StringBuffer("");

        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
        sb.append("<familyset>\n");
        boolean hasFallback = false;
        boolean hasRegular = fontInfo.haveTypefaceFile("DroidSans.ttf");
        boolean hasBold = fontInfo.haveTypefaceFile("DroidSans-Bold.ttf");
        if (fontInfo.haveTypefaceFile("DroidSansFallback.ttf")) {
            hasFallback = true;
        }
        if (hasFallback) {
            sb.append("    <family>\n");
            sb.append("        <nameset>\n");
            sb.append("            <name>sans-serif</name>\n");
            sb.append("            <name>arial</name>\n");
            sb.append("            <name>helvetica</name>\n");
            sb.append("            <name>tahoma</name>\n");
            sb.append("            <name>verdana</name>\n");
            sb.append("            <name>sans-serif-light</name>\n");
            sb.append("            <name>sans-serif-thin</name>\n");
            sb.append("            <name>sans-serif-condensed</name>\n");
            sb.append("        </nameset>\n");
            sb.append("        <fileset>\n");
            sb.append("            <file>DroidSansFallback.ttf</file>\n");
            sb.append("        </fileset>\n");
            sb.append("    </family>\n");
        } else {
            sb.append("    <family>\n");
            sb.append("        <nameset>\n");
            sb.append("            <name>sans-serif</name>\n");
            sb.append("            <name>arial</name>\n");
            sb.append("            <name>helvetica</name>\n");
            sb.append("            <name>tahoma</name>\n");
            sb.append("            <name>verdana</name>\n");
            sb.append("            <name>sans-serif-light</name>\n");
            sb.append("            <name>sans-serif-thin</name>\n");
            sb.append("            <name>sans-serif-condensed</name>\n");
            sb.append("        </nameset>\n");
            sb.append("        <fileset>\n");
            if (hasRegular) {
                sb.append("            <file>DroidSans.ttf</file>\n");
            }
            if (hasBold) {
                sb.append("            <file>DroidSans-Bold.ttf</file>\n");
            }
            sb.append("        </fileset>\n");
            sb.append("    </family>\n");
        }
        sb.append("</familyset>");
        return sb.toString();
    }

}
