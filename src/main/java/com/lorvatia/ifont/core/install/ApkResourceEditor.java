package com.lorvatia.ifont.core.install;

import android.text.TextUtils;

import app.io.endian.StringPoolEditor;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Patches resources.arsc and AndroidManifest.xml inside unpacked font APK templates.
 */
public class ApkResourceEditor {

    /**
     * build font.apk package
     *
     * @param baseDir the base dir,unzip file directory
     * @param font    the font
     */
    public static void patchPackageFiles(String baseDir, String font) {
        // resources.arsc is patched first. The manifest then receives a package name from
        // buildComPackageName, and only its package placeholder is replaced.
        patchResourcesArsc(baseDir, font);

        String customPackageName = buildComPackageName(font);
        patchManifestPackage(baseDir, customPackageName);
    }

    /**
     * replace the package name in AndroidManifest.xml
     *
     * @param baseDir the base dir
     * @param font    the new package name
     */
    public static void patchManifestPackage(String baseDir, String font) {
        String manifestPath = baseDir + "/AndroidManifest.xml";
        File manifestFile = new File(manifestPath);
        ArrayList<String> decompressed = new ArrayList<String>();

        StringPoolEditor decompresser = new StringPoolEditor();
        try {
            byte[] data = readFileBytes(manifestFile);
            // readFileBytes returns null on a read error. Any exception from this or a later step
            // is caught at the bottom, leaving the manifest unpatched.
            decompresser.decode(decompressed, data);

            String xml = TextUtils.join("\n", decompressed);
            // Here font is already a full package name, not a display name.
            xml = xml.replace("com.monotype.android.font.kapp.custom", font);
            ByteArrayOutputStream compressed = new ByteArrayOutputStream();
            try {
                decompresser.encode(xml, compressed);
                byte[] compressedBytes = compressed.toByteArray();
                // Writing to a .tmp sibling first keeps the original intact if re-encoding throws.
                // The exists check skips the rename when the temp file could not be created.
                File resultFile = writeBytesToFile(compressedBytes, manifestPath + ".tmp");
                if (resultFile.exists()) {
                    resultFile.renameTo(manifestFile);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Same masked hash of the name plus the fixed suffix as the other builders, under a different
     * package prefix; the number is in 0..2147483647.
     */
    public static String buildComPackageName(String font) {
        return "com.monotype.android.font.kapp.custom_" + (Integer.MAX_VALUE & (font + "(iFont)").hashCode());
    }

    /**
     * patch resource.arsc and AndroidManifest
     *
     * @param path     the path
     * @param fontName the font name
     */
    public static void patchResourcesAndManifest(String path, String fontName) {
        // replace resources.arsc
        patchResourcesArsc(path, fontName);

        String customPackageName = buildKappPackageName(fontName);
        // replace manifest
        patchManifest(path, fontName, customPackageName);
    }

    /**
     * patch resource.arsc
     *
     * @param path     the path
     * @param fontName the font name
     */
    public static void patchResourcesArsc(String path, String fontName) {
        // The fixed suffix is added before replacement, so each label becomes the font name
        // followed by that suffix.
        fontName = fontName + "(iFont)";
        String resoucesArscPath = path + "/resources.arsc";
        File zipfile = new File(resoucesArscPath);
        ArrayList<String> list = new ArrayList<String>();
        StringPoolEditor decompresser = new StringPoolEditor();
        try {
            byte[] data = readFileBytes(zipfile);
            decompresser.decode(list, data);

            String xml = TextUtils.join("\n", list);
            // Two placeholder labels are replaced with the suffixed name: the literal "Custom
            // Font" and a second label written with unicode escapes.
            xml = xml.replace("Custom Font", fontName).replace("\u81ea\u5b9a\u4e49\u5b57\u4f53", fontName);
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            try {
                decompresser.encode(xml, bout);
                byte[] newdata = bout.toByteArray();
                File resultFile = writeBytesToFile(newdata, resoucesArscPath + ".tmp");
                if (resultFile.exists()) {
                    resultFile.renameTo(zipfile);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * patch manifest
     *
     * @param path     the path
     * @param font     the font
     * @param packname the packname
     */
    public static void patchManifest(String path, String font, String packname) {
        font = font + "(iFont)";
        String manifestPath = path + "/AndroidManifest.xml";
        File zipfile = new File(manifestPath);
        ArrayList<String> list = new ArrayList<String>();
        StringPoolEditor decompresser = new StringPoolEditor();
        try {
            byte[] data = readFileBytes(zipfile);
            decompresser.decode(list, data);

            String xml = TextUtils.join("\n", list);
            // packname comes from buildKappPackageName when called through
            // patchResourcesAndManifest. Name and label get the suffixed font name, and author
            // gets a constant.
            xml = xml.replace("com.lorvatia.cm.theme.base", packname);
            xml = xml.replace("iFont_Name", font);
            xml = xml.replace("iFont_Author", "iFont");
            xml = xml.replace("iFont_Label", font);
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            try {
                decompresser.encode(xml, bout);
                byte[] newdata = bout.toByteArray();
                File resultFile = writeBytesToFile(newdata, manifestPath + ".tmp");
                if (resultFile.exists()) {
                    resultFile.renameTo(zipfile);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * build kapp package name
     *
     * @param fontName the font name
     * @return the package name
     */
    public static String buildKappPackageName(String fontName) {
        // Masking clears the sign bit, so a hash of -5 yields the suffix 2147483643.
        return "com.lorvatia.cm.theme.custom_" + (Integer.MAX_VALUE & (fontName + "(iFont)").hashCode());
    }

    /**
     * write bytes to file
     *
     * @param bytes    the bytes to write
     * @param filePath write to file location
     * @return the file
     */
    public static File writeBytesToFile(byte[] bytes, String filePath) {
        // Returns the File object even when opening or writing failed. That is why the patch
        // methods test exists() before renaming instead of trusting the return value.
        File file = null;
        BufferedOutputStream out = null;
        try {
            file = new File(filePath);
            out = new BufferedOutputStream(new FileOutputStream(file));
            out.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            if (file != null) {
                file.delete();
            }
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    file.delete();
                }
            }
        }
        return file;
    }

    /**
     * read file byte
     *
     * @param file the file
     * @return the byte[]
     */
    public static byte[] readFileBytes(File file) {
        // Reads in 1000-byte chunks into a growing buffer. Returns null for a null file or on
        // IOException.
        byte[] ret = null;
        if (file != null) {
            try {
                FileInputStream in = new FileInputStream(file);
                ByteArrayOutputStream out = new ByteArrayOutputStream(1000);
                byte[] b = new byte[1000];
                int n;
                while ((n = in.read(b)) != -1) {
                    out.write(b, 0, n);
                }
                in.close();
                out.close();
                ret = out.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

}
