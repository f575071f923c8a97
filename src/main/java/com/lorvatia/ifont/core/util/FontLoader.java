/*
 * Builds TypefaceFont descriptions from several sources: installed font packages, APK files on
 * disk, XML descriptions extracted under FontPaths.INSTALL_APK_DIR, loose font files and folders
 * of font files. The XML-based loaders open an AssetManager or a file and pass the stream to
 * parseFontXml. They then fill in install state, typeface file name, package name and font path
 * from where the XML was found. isXmlFontDirSupported decides which asset folders are searched and
 * in what order, and how a Chinese font file is mapped. The static synchronized loaders share the
 * class lock, so only one of them runs at a time.
 */
package com.lorvatia.ifont.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;

import com.lorvatia.download.util.DownloadUtils;
import com.lorvatia.ifont.beans.TypefaceFile;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.FontTypeChecker;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.util.FontXmlHandler;
import com.lorvatia.ifont.sysutil.SystemUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class FontLoader {
    /**
     * An installed package is read through a package context; any other font goes through a new
     * AssetManager with the font path added. Returns null when the installed package can't be
     * found.
     */
    public static AssetManager loadAssets(Context context, TypefaceFont typefaceFont) {
        AssetManager asset = null;
        if (typefaceFont.isInstalled()) {
            try {
                Context font_context = context.createPackageContext(typefaceFont.getFontPackageName(),
                        Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
                asset = font_context.getAssets();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            asset = (AssetManager) SystemUtils.getAssetManager();
            SystemUtils.addAssetPath(asset, typefaceFont.getFontPath());
        }
        return asset;
    }

    public static TypefaceFont createDefaultFont(Context context) {
        // Type 0 with a localized name and no files or path set.
        TypefaceFont defFont = new TypefaceFont();
        defFont.setType(0);
        defFont.setName(context.getString(R.string.default_font));
        return defFont;
    }

    public static TypefaceFont fontFromDirectory(Context context, File dir) {
        TypefaceFont customFont = null;
        // listFiles returns null when dir is not a readable directory, so both that case and a
        // folder with no font files yield null.
        File[] fs = dir.listFiles(new FontFileFilter());
        if (fs != null && fs.length > 0) {
            customFont = buildCustomFont(context, dir, fs);
        }
        return customFont;
    }

    /**
     * Wraps a folder of font files as a not-installed type 2 font named after the folder, with one
     * TypefaceFile per file.
     */
    public static TypefaceFont buildCustomFont(Context context, File dir, File[] fs) {
        TypefaceFont customFont = new TypefaceFont();
        customFont.setType(2);
        customFont.setInstalled(false);
        customFont.setName(dir.getName());
        // Masking with 0x7fffffff clears the sign bit so the name never carries a minus sign; a
        // hashCode of -5 becomes 2147483643.
        customFont.setTypefaceFilename("custom_" + (dir.getName().hashCode() & 0x7fffffff));
        customFont.setFontPath(dir.getAbsolutePath());
        List<TypefaceFile> typeFaces = new ArrayList<TypefaceFile>();
        boolean xml_font_supported = isXmlFontDirSupported();
        for (File f : fs) {
            TypefaceFile googleFile = new TypefaceFile();
            googleFile.setFileName(f.getName());

            // en.ttf and en_bold.ttf replace the regular and bold system sans fonts. zh.ttf
            // replaces DroidSans.ttf when XML font folders are supported and DroidSansFallback.ttf
            // otherwise. Any other file keeps its own name as the target.
            if (f.getName().equals("en.ttf")) {
                googleFile.setDroidName("DroidSans.ttf");
            } else if (f.getName().equals("en_bold.ttf")) {
                googleFile.setDroidName("DroidSans-Bold.ttf");
            } else if (f.getName().equals("zh.ttf")) {
                if (xml_font_supported) {
                    googleFile.setDroidName("DroidSans.ttf");
                } else {
                    googleFile.setDroidName("DroidSansFallback.ttf");
                }
            } else {
                googleFile.setDroidName(f.getName());
            }

            typeFaces.add(googleFile);
        }

        customFont.setSansFonts(typeFaces);
        return customFont;
    }

    /**
     * Parses one extracted XML description and marks it as a not-installed type 2 font of
     * packageName. Returns null when the file doesn't exist or can't be parsed.
     */
    public synchronized static TypefaceFont loadDownloadedFont(Context context, String packageName, String dirName,
                                                               String fileName) {
        TypefaceFont typefaceFont = null;
        try {
            // The XML read is INSTALL_APK_DIR/packageName/dirName/fileName.
            String decryptedFontPath = FontPaths.INSTALL_APK_DIR + File.separator
                    + packageName + File.separator
                    + dirName + File.separator
                    + fileName;

            // Font files are looked up in the package's fonts folder, whichever dirName the XML
            // came from.
            String fontDir = FontPaths.INSTALL_APK_DIR + File.separator
                    + packageName + File.separator
                    + "fonts";
            File xmlFile = new File(decryptedFontPath);
            if (xmlFile.exists()) {
                typefaceFont = loadFontFile(xmlFile);

                if (typefaceFont != null) {
                    // The part before the first ".xml" becomes the typeface file name, so
                    // roboto.xml gives roboto. A name without ".xml" discards the parsed font and
                    // returns null.
                    int length = fileName.indexOf(".xml");
                    if (length != -1) {
                        final String typefaceName = fileName.substring(0, length);

                        typefaceFont.setType(2);
                        typefaceFont.setInstalled(false);
                        typefaceFont.setTypefaceFilename(typefaceName);
                        typefaceFont.setFontPackageName(packageName);
                        typefaceFont.setFontPath(fontDir);
                    } else {
                        typefaceFont = null;
                    }
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return typefaceFont;
    }

    public static TypefaceFont loadFontFromAssets(AssetManager asset, String filePath) throws IOException {
        // An IOException from open propagates to the caller; the stream is closed whether parsing
        // succeeds or not.
        InputStream is = asset.open(filePath);
        try {
            return parseFontXml(is);
        } finally {
            is.close();
        }
    }

    /**
     * Only a failure to open the file is thrown. Close errors are ignored, and parse errors come
     * back as null from parseFontXml.
     */
    public static TypefaceFont loadFontFile(File fontFile) throws FileNotFoundException {
        FileInputStream fis = new FileInputStream(fontFile);
        try {
            return parseFontXml(fis);
        } finally {
            try {
                fis.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static TypefaceFont parseFontXml(InputStream is) {
        // Any exception during parser setup or parsing is swallowed and null is returned, so
        // callers treat null as an unreadable description.
        TypefaceFont typefaceFont = null;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // FontXmlHandler reads local names, which a parser reports when namespace-aware
            spf.setNamespaceAware(true);
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            // external entities are not needed for font descriptions
            try {
                xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception ignored) {
                // parser does not support these features
            }
            FontXmlHandler xmlHandler = new FontXmlHandler();
            xr.setContentHandler(xmlHandler);
            xr.parse(new InputSource(is));
            typefaceFont = xmlHandler.getFont();
        } catch (Exception ex) {
        }
        return typefaceFont;
    }

    /**
     * Reads font XML descriptions from the assets of an installed package. A NameNotFoundException
     * from createPackageContext propagates to the caller. A null packageInfo or missing
     * application info gives an empty list.
     */
    public static synchronized List<TypefaceFont> loadPackageFonts(Context context, PackageInfo packageInfo)
            throws PackageManager.NameNotFoundException {
        List<TypefaceFont> typefaceFontList = new ArrayList<TypefaceFont>();

        if (packageInfo != null) {
            ApplicationInfo applicationInfo = ThemeUtils.getApplicationInfo(context, packageInfo.packageName);
            if (applicationInfo != null) {
                Context font_context = context.createPackageContext(packageInfo.packageName,
                        Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
                AssetManager asset = font_context.getAssets();

                try {
                    boolean xml_font_supported = isXmlFontDirSupported();

                    List<String> xmlDirList = new ArrayList<String>();

                    // With XML font folders supported only xml is searched; otherwise xml_font is
                    // tried before xml.
                    if (xml_font_supported) {
                        xmlDirList.add("xml");
                    } else {
                        xmlDirList.add("xml_font");
                        xmlDirList.add("xml");
                    }

                    for (String xmlDir : xmlDirList) {
                        String[] fs = asset.list(xmlDir);
                        // A null listing ends the search at once and returns whatever was
                        // collected so far.
                        if (fs == null) {
                            return typefaceFontList;
                        }

                        for (int i = 0; i < fs.length; ++i) {
                            String filePath = xmlDir + File.separator + fs[i];
                            TypefaceFont typefaceFont = loadFontFromAssets(asset, filePath);
                            if (typefaceFont != null) {
                                if (applicationInfo != null) {
                                    // 字体包大于 1000KB 时补充 DroidSansFallback.ttf
                                    final File file = new File(applicationInfo.publicSourceDir);
                                    // APKs larger than 1,024,000 bytes get an extra entry mapping
                                    // the display typeface's file to DroidSansFallback.ttf, unless
                                    // one already exists. A 2 MB package gains this entry; a 500
                                    // KB one does not.
                                    if (file.length() > 1024 * 1000) {

                                        final TypefaceFile displayTypeface = typefaceFont
                                                .getDisPlayTypeface();

                                        if (!typefaceFont.haveTypefaceFile("DroidSansFallback.ttf")) {
                                            final TypefaceFile typeFile = new TypefaceFile();
                                            typeFile.setFileName(displayTypeface.getFileName());
                                            typeFile.setDroidName("DroidSansFallback.ttf");

                                            typefaceFont.addSansFonts(typeFile);
                                        }

                                    }
                                }

                                // Only entries whose name contains ".xml" are kept. They are
                                // marked installed, and their font path is the package's APK via
                                // sourceDir.
                                int length = fs[i].indexOf(".xml");
                                if (length != -1) {
                                    final String typefaceName = fs[i].substring(0, length);

                                    typefaceFont.setInstalled(true);
                                    typefaceFont.setTypefaceFilename(typefaceName);
                                    typefaceFont.setFontPackageName(packageInfo.packageName);
                                    typefaceFont.setFontPath(applicationInfo.sourceDir);
                                    typefaceFontList.add(typefaceFont);
                                }
                            }
                        }


                        // Stops at the first folder that yielded fonts, so xml is read only when
                        // xml_font produced none.
                        if (typefaceFontList != null && typefaceFontList.size() > 0) {
                            break;
                        }
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return typefaceFontList;
    }

    /**
     * Runs the same search as loadPackageFonts, but on an uninstalled APK file opened through a
     * new AssetManager. The fonts are marked not installed, and their font path is the APK path.
     */
    public static synchronized List<TypefaceFont> loadFontsFromPath(Context context, String apkPath) {
        List<TypefaceFont> typefaceFontList = new ArrayList<TypefaceFont>();
        AssetManager asset = (AssetManager) SystemUtils.getAssetManager();
        SystemUtils.addAssetPath(asset, apkPath);

        try {

            boolean xml_font_supported = isXmlFontDirSupported();
            List<String> xmlDirList = new ArrayList<String>();
            if (xml_font_supported) {
                xmlDirList.add("xml");
            } else {
                xmlDirList.add("xml_font");
                xmlDirList.add("xml");
            }
            for (String xmlDir : xmlDirList) {
                String[] fs = asset.list(xmlDir);
                if (fs == null) {
                    return typefaceFontList;
                }

                for (int i = 0; i < fs.length; ++i) {
                    String filePath = xmlDir + File.separator + fs[i];
                    TypefaceFont typefaceFont = loadFontFromAssets(asset, filePath);
                    if (typefaceFont != null) {
                        int length = fs[i].indexOf(".xml");
                        if (length != -1) {
                            final String typefaceName = fs[i].substring(0, length);

                            typefaceFont.setInstalled(false);
                            typefaceFont.setTypefaceFilename(typefaceName);
                            typefaceFont.setFontPath(apkPath);

                            // The archive is parsed again for each font; when it can't be read,
                            // the package name is left unset.
                            PackageInfo packageInfo = ThemeUtils.getApkArchiveInfo(context,
                                    apkPath);
                            if (packageInfo != null) {
                                typefaceFont.setFontPackageName(packageInfo.packageName);
                            }

                            typefaceFontList.add(typefaceFont);
                        }
                    }
                }

                if (typefaceFontList != null && typefaceFontList.size() > 0) {
                    break;
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return typefaceFontList;
    }

    public static boolean isXmlFontDirSupported() {
        int fontType = FontTypeChecker.currentFontType();
        // True only for font types 1, 14 and 4 as reported by FontTypeChecker.
        return fontType == 1 || fontType == 14 || fontType == 4;
    }

    /**
     * Prefix match on the package name.
     */
    public static boolean isMonotypeFont(String packageName) {
        return packageName.startsWith("com.monotype.android.font.")
                || packageName.startsWith("com.monotype.android.font.moppo.");
    }

    /**
     * Wraps a single font file as a not-installed type 3 font. Returns null when
     * ThemeUtils.isFontFile rejects the name.
     */
    public static TypefaceFont loadFontFromFile(Context context, File fontFile) {
        TypefaceFont typefaceFont = null;
        String fontName = fontFile.getName();

        if (ThemeUtils.isFontFile(fontName)) {
            typefaceFont = new TypefaceFont();

            typefaceFont.setType(3);
            typefaceFont.setInstalled(false);
            // replace removes every occurrence of the extension, not only a trailing one.
            String fontDisplayName = fontName.replace(".ttf", "");
            fontDisplayName = fontDisplayName.replace(".ttc", "");

            typefaceFont.setName(fontDisplayName);
            // Uses the same non-negative hash naming as buildCustomFont, based on the display
            // name.
            typefaceFont.setTypefaceFilename("custom_" + (fontDisplayName.hashCode() & 0x7fffffff));
            typefaceFont.setFontPath(fontFile.getAbsolutePath());

            List<TypefaceFile> typeFaces = new ArrayList<TypefaceFile>();

            long fileSize = fontFile.length();
            String[] sansFonts = {"DroidSans.ttf", "DroidSans-Bold.ttf"};
            // Files over 1,024,000 bytes also replace DroidSansFallback.ttf, giving three entries
            // instead of two, all pointing at the same file.
            if (fileSize > 1024 * 1000) {
                sansFonts = new String[] {"DroidSans.ttf", "DroidSans-Bold.ttf",
                        "DroidSansFallback.ttf"};
            }
            for (String sansFont : sansFonts) {
                TypefaceFile googleFile = new TypefaceFile();
                googleFile.setFileName(fontFile.getName());
                googleFile.setDroidName(sansFont);
                typeFaces.add(googleFile);
            }

            typefaceFont.setSansFonts(typeFaces);
        }

        return typefaceFont;
    }

    /**
     * Collects fonts from XML files already extracted under INSTALL_APK_DIR for an installed
     * package. Unlike loadPackageFonts, every folder in the list is scanned, so fonts from both
     * xml_font and xml can appear together.
     */
    public synchronized static List<TypefaceFont> loadFontsFromPackage(Context context, String packageName) {

        List<TypefaceFont> typefaceFontList = new ArrayList<TypefaceFont>();
        if (ThemeUtils.isPackageInstalled(context, packageName)) {

            boolean xml_font_supported = isXmlFontDirSupported();

            List<String> xmlDirList = new ArrayList<String>();
            if (xml_font_supported) {
                xmlDirList.add("xml");
            } else {
                xmlDirList.add("xml_font");
                xmlDirList.add("xml");
            }

            for (String xmlDir : xmlDirList) {
                String pkgFontDir = FontPaths.INSTALL_APK_DIR + File.separator + packageName
                        + File.separator + xmlDir;
                File fontDirFile = new File(pkgFontDir);
                if (fontDirFile.exists()) {
                    String[] fs = fontDirFile.list();

                    for (String fileName : fs) {
                        // Files whose name lacks ".xml" or that fail to parse come back null and
                        // are skipped.
                        TypefaceFont typefaceFont = loadDownloadedFont(context, packageName, xmlDir, fileName);
                        if (typefaceFont != null) {
                            typefaceFontList.add(typefaceFont);
                        }
                    }
                }
            }

        }
        return typefaceFontList;
    }

    /**
     * Loads one XML description from an APK file, taking the typeface name from
     * DownloadUtils.getFileName on the XML path. A failure to open the asset yields null.
     */
    public static synchronized TypefaceFont loadAssetFont(Context context, String apkPath, String xmlFilePath) {
        AssetManager asset = (AssetManager) SystemUtils.getAssetManager();
        SystemUtils.addAssetPath(asset, apkPath);

        TypefaceFont typefaceFont = null;

        try {

            typefaceFont = loadFontFromAssets(asset, xmlFilePath);

            if (typefaceFont != null) {
                final String typefaceName = DownloadUtils.getFileName(xmlFilePath, false);

                typefaceFont.setInstalled(false);
                typefaceFont.setTypefaceFilename(typefaceName);
                typefaceFont.setFontPath(apkPath);

                PackageInfo packageInfo = ThemeUtils.getApkArchiveInfo(context, apkPath);
                if (packageInfo != null) {
                    typefaceFont.setFontPackageName(packageInfo.packageName);
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return typefaceFont;
    }

    /**
     * Instance method, so it locks this object rather than the class, while each
     * loadDownloadedFont call still takes the class lock. Returns the first match in folder order,
     * or null.
     */
    public synchronized TypefaceFont findFontByName(Context context, String packageName,
                                                    String fileName) {

        TypefaceFont typefaceFont = null;

        boolean xml_font_supported = isXmlFontDirSupported();

        List<String> xmlDirList = new ArrayList<String>();
        if (xml_font_supported) {
            xmlDirList.add("xml");
        } else {
            xmlDirList.add("xml_font");
            xmlDirList.add("xml");
        }

        for (String xmlDir : xmlDirList) {
            typefaceFont = loadDownloadedFont(context, packageName, xmlDir, fileName);
            if (typefaceFont != null) {
                break;
            }
        }

        return typefaceFont;
    }
}
