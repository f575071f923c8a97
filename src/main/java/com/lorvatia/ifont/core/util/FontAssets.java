/*
 * Builds TypefaceFont descriptions from four sources: XML descriptors in the assets of a font APK
 * (an archive on disk or an installed package), XML copied under AppPaths.installApkDir, a folder
 * of font files, and a single font file. All XML goes through parseFontStream, and
 * isLegacyFontLayout decides which asset directories are searched and how a zh.ttf file is mapped.
 * The static loaders are synchronized on the class, while findFontFile locks only its instance.
 * The installed flag set here later decides how openFontAssets reaches the font's files: through
 * the package context, or through an AssetManager pointed at the font path.
 */
package com.lorvatia.ifont.core.util;

import fileutil.FileSizeUtil;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;

import com.lorvatia.download.util.DownloadFiles;
import com.lorvatia.ifont.beans.TypefaceFile;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.AppPaths;
import com.lorvatia.ifont.core.FontTypeDetector;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.systemapi.SystemHelper;
import com.lorvatia.ifont.util.FontXmlHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class FontAssets {

	/**
	 * Reads every descriptor in the archive at fontApkPath and returns them as not-installed fonts
	 * whose path is the archive itself. Directories are tried in order and the first one that
	 * yields at least one font ends the search, so "xml" is read only when "xml_font" gives
	 * nothing. A null listing returns at once with what has been gathered so far.
	 */
	public static synchronized List<TypefaceFont> loadFontsFromPath(Context context, String fontApkPath) {
		List<TypefaceFont> fontList = new ArrayList<TypefaceFont>();
		
		AssetManager assets = (AssetManager) SystemHelper.getAssetManagerInstance();
		SystemHelper.addAssetPath(assets, fontApkPath);
		
		try {
			List<String> xmlDirs = new ArrayList<String>();
			if (isLegacyFontLayout()) {
				xmlDirs.add("xml");
			} else {
				xmlDirs.add("xml_font");
				xmlDirs.add("xml");
			}
			for (String xmlDir : xmlDirs) {
				String[] xmlFiles = assets.list(xmlDir); // 读取xml文件夹里面的所有文件的名称
				if (xmlFiles == null) return fontList;
				for (int i = 0; i < xmlFiles.length; i++) {
					TypefaceFont font = parseFontAsset(assets, xmlDir + File.separator + xmlFiles[i]);
					if (font != null) {
						// Only names containing ".xml" become fonts; "roboto.xml" gives the
						// typeface filename "roboto".
						if (xmlFiles[i].indexOf(".xml") != -1) {
							String filename = xmlFiles[i].substring(0, xmlFiles[i].indexOf(".xml"));
							font.setInstalled(false);
							font.setTypefaceFilename(filename);
							font.setFontPath(fontApkPath);
							PackageInfo packageInfo = FontUtils.getArchivePackageInfo(context, fontApkPath);
							if (packageInfo != null) {
								font.setFontPackageName(packageInfo.packageName);
							}
							fontList.add(font);
						}
					}
				}
				if (fontList.size() > 0) {
					break;
				}
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		return fontList;
	}
	
	/**
	 * Same directory search as loadFontsFromPath, but reads the installed package through its
	 * package context and marks the fonts installed with the package's sourceDir as their path. A
	 * package that cannot be resolved returns an empty list, while createPackageContext failing
	 * throws NameNotFoundException to the caller.
	 */
	public static synchronized List<TypefaceFont> loadInstalledFonts(Context context, PackageInfo packageInfo) throws PackageManager.NameNotFoundException {
		List<TypefaceFont> fontList = new ArrayList<TypefaceFont>();
		if (packageInfo == null) {
			return fontList;
		}
		ApplicationInfo applicationInfo = FontUtils.getApplicationInfo(context, packageInfo.packageName);
		if (applicationInfo == null) {
			return fontList;
		}
		AssetManager assets = context.createPackageContext(packageInfo.packageName, Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY).getAssets();
		try {
			List<String> xmlDirs = new ArrayList<String>();
			if (isLegacyFontLayout()) {
				xmlDirs.add("xml");
			} else {
				xmlDirs.add("xml_font");
				xmlDirs.add("xml");
			}
			for (String xmlDir : xmlDirs) {
				String[] xmlFiles = assets.list(xmlDir); // 读取xml文件夹里面的所有文件的名称
				if (xmlFiles == null) return fontList;
				for (int i = 0; i < xmlFiles.length; i++) {
					String path = xmlDir + File.separator + xmlFiles[i];
					TypefaceFont font = parseFontAsset(assets, path);
					if (font != null) {
						// Large font packages also cover the fallback font
						if (applicationInfo != null) {
							File file = new File(applicationInfo.publicSourceDir);
							long size = FileSizeUtil.getFileSize(file);
							// A package file larger than 1024000 also gets the display typeface
							// mapped onto DroidSansFallback.ttf: a 2,000,000-sized APK without a
							// fallback entry gains one, and a 500,000 one does not.
							if (size > 1024000) {
								TypefaceFile displayTypeface = font.getDisPlayTypeface();
								if (!font.haveTypefaceFile("DroidSansFallback.ttf")) {
									TypefaceFile appendFontFile = new TypefaceFile();
									appendFontFile.setFileName(displayTypeface.getFileName());
									appendFontFile.setDroidName("DroidSansFallback.ttf");
									font.addSansFonts(appendFontFile);
								}
							}
						}
						
						if (xmlFiles[i].indexOf(".xml") != -1) {
							String filename = xmlFiles[i].substring(0, xmlFiles[i].indexOf(".xml"));
							font.setInstalled(true);
							font.setTypefaceFilename(filename);
							font.setFontPackageName(packageInfo.packageName);
							font.setFontPath(applicationInfo.sourceDir);
							fontList.add(font);
						}
					}
				}
				if (fontList.size() > 0) {
					break;
				}
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		return fontList;
	}
	
	/**
	 * Unlike the asset loaders, this collects descriptors from every existing directory under
	 * installApkDir/<package>/ instead of stopping at the first one with results. A disabled
	 * package gives an empty list.
	 */
	public synchronized static List<TypefaceFont> loadStoredFonts(Context context, String fontPackageName) {
		List<TypefaceFont> fontList = new ArrayList<TypefaceFont>();
		if (!FontUtils.isPackageEnabled(context, fontPackageName)) {
			return fontList;
		}
		List<String> xmlDirs = new ArrayList<String>();
		if (isLegacyFontLayout()) {
			xmlDirs.add("xml");
		} else {
			xmlDirs.add("xml_font");
			xmlDirs.add("xml");
		}
		for (String xmlDir : xmlDirs) {
			String srcFontPath = AppPaths.installApkDir + File.separator + fontPackageName + File.separator + xmlDir;
			File srcFontPathFile = new File(srcFontPath);
			if (!srcFontPathFile.exists()) continue;
			
			String[] srcFontNames = srcFontPathFile.list();
			for (String srcFontName : srcFontNames) {
				TypefaceFont font = loadStoredFont(context, fontPackageName, xmlDir, srcFontName);
				if (font != null) {
					fontList.add(font);
				}
			}
		}
		
		return fontList;
	}
	
	/**
	 * Parses installApkDir/<package>/<xmlDir>/<xmlFileName> into a type 2, not-installed font
	 * whose path is the sibling "fonts" directory. It returns null when the file is missing, when
	 * the name lacks ".xml", or when the XML fails to parse; a FileNotFoundException is caught and
	 * also leaves null.
	 */
	public synchronized static TypefaceFont loadStoredFont(Context context, String fontPackageName, String xmlDir, String xmlFileName) {
		TypefaceFont font = null;
		try {
			String srcFontPath = AppPaths.installApkDir + File.separator + fontPackageName + File.separator + xmlDir + File.separator + xmlFileName;
			String realFontsDir = AppPaths.installApkDir + File.separator + fontPackageName + File.separator + "fonts";
			File srcFontFile = new File(srcFontPath);
			if (!srcFontFile.exists()) {
				return null;
			}
			font = parseFontFile(srcFontFile);
			if (font != null) {
				if (xmlFileName.indexOf(".xml") == -1) {
					return null;
				}
				String filename = xmlFileName.substring(0, xmlFileName.indexOf(".xml"));
				font.setType(2);
				font.setInstalled(false);
				font.setTypefaceFilename(filename);
				font.setFontPackageName(fontPackageName);
				font.setFontPath(realFontsDir);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return font;
	}
	
	/**
	 * Looks the stored descriptor up in the same directory order as the loaders and returns the
	 * first hit, or null if no directory has it.
	 */
	public synchronized TypefaceFont findFontFile(Context context, String packageName, String xmlFileName) {
		TypefaceFont font = null;
		List<String> xmlDirs = new ArrayList<String>();
		if (isLegacyFontLayout()) {
			xmlDirs.add("xml");
		} else {
			xmlDirs.add("xml_font");
			xmlDirs.add("xml");
		}
		for (String xmlDir : xmlDirs) {
			font = loadStoredFont(context, packageName, xmlDir, xmlFileName);
			if (font != null) {
				break;
			}
		}
		return font;
	}
	
	/**
	 * fontFileName is an asset path inside the archive; the typeface filename comes from
	 * DownloadFiles.resolveFileName. As in the other archive loaders, the font is not marked
	 * installed, so openFontAssets reads its files from the archive.
	 */
	public static synchronized TypefaceFont loadAssetFont(Context context, String fontApkPath, String fontFileName) {
		AssetManager assets = (AssetManager) SystemHelper.getAssetManagerInstance();
		SystemHelper.addAssetPath(assets, fontApkPath);
		TypefaceFont font = null;
		try {
			font = parseFontAsset(assets, fontFileName);
			if (font != null) {
				String filename = DownloadFiles.resolveFileName(fontFileName, false);
				font.setInstalled(false);
				font.setTypefaceFilename(filename);
				font.setFontPath(fontApkPath);
				PackageInfo packageInfo = FontUtils.getArchivePackageInfo(context, fontApkPath);
				if (packageInfo != null) {
					font.setFontPackageName(packageInfo.packageName);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return font;
	}

	public static TypefaceFont parseFontAsset(AssetManager assets, String filePath) throws IOException {
		InputStream inStream = assets.open(filePath);
		try {
			return parseFontStream(inStream);
		} finally {
			inStream.close();
		}
	}
	
	public static TypefaceFont parseFontFile(File xmlFile) throws FileNotFoundException {
		InputStream inStream = new FileInputStream(xmlFile);
		try {
			return parseFontStream(inStream);
		} finally {
			try {
				inStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Any failure (parser setup, malformed XML, stream error) returns null, so every caller treats
	 * null as "not a font descriptor". The result is whatever FontXmlHandler assembled while
	 * handling the document.
	 */
	public static TypefaceFont parseFontStream(InputStream inStream) {
		TypefaceFont font = null;
		try {  
			final SAXParserFactory sf = SAXParserFactory.newInstance();
			final SAXParser sp = sf.newSAXParser();
			final XMLReader reader = sp.getXMLReader();
			// Font descriptions come from outside packages; never resolve external entities
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			final FontXmlHandler xmlHandler = new FontXmlHandler();
			reader.setContentHandler(xmlHandler);
			reader.parse(new InputSource(inStream));
			font = xmlHandler.getFont();
		} catch (Exception e) {
			return null;
		}
		return font;
	}

	/**
	 * Returns null when the folder holds no file accepted by FontUtils.isFontFile, and also when
	 * listFiles gives null because the folder cannot be listed.
	 */
	public static TypefaceFont loadFolderFonts(Context context, File folder) {
		File[] fontFiles = folder.listFiles(new FilenameFilter() {

			@Override
			public boolean accept(File dir, String filename) {
				return FontUtils.isFontFile(filename);
			}
		});

		if (fontFiles != null && fontFiles.length > 0) {
			return createFolderFont(context, folder, fontFiles);
		} else {
			return null;
		}
	}
	
	/**
	 * Folder fonts are type 2 and not installed, with the folder as their path. The typeface
	 * filename masks the sign bit of the name's hash so it is never negative: a hash of -5 gives
	 * "custom_2147483643".
	 */
	public static TypefaceFont createFolderFont(Context context, File folder, File[] fontFiles) {
		TypefaceFont font = new TypefaceFont();
		font.setType(2);
		font.setInstalled(false);
		font.setName(folder.getName());
		font.setTypefaceFilename("custom_" + ((folder.getName().hashCode()) & 0x7FFFFFFF));
		font.setFontPath(folder.getAbsolutePath());

		List<TypefaceFile> defaultFontFiles = new ArrayList<TypefaceFile>();
		boolean isFroyoVersion = isLegacyFontLayout();
		for (File fontFile : fontFiles) {
			TypefaceFile tfFile = new TypefaceFile();
			tfFile.setFileName(fontFile.getName());
			// en.ttf and en_bold.ttf replace the regular and bold system sans files; zh.ttf
			// replaces DroidSans.ttf on the legacy layout and the fallback font otherwise; any
			// other file replaces the system file of the same name.
			if (fontFile.getName().equals("en.ttf")) {
				tfFile.setDroidName("DroidSans.ttf");
			} else if (fontFile.getName().equals("en_bold.ttf")) {
				tfFile.setDroidName("DroidSans-Bold.ttf");
			} else if (fontFile.getName().equals("zh.ttf")) {
				if (isFroyoVersion) {
					tfFile.setDroidName("DroidSans.ttf");
				} else {
					tfFile.setDroidName("DroidSansFallback.ttf");
				}
			} else {
				tfFile.setDroidName(fontFile.getName());
			}
			defaultFontFiles.add(tfFile);
		}
		font.setSansFonts(defaultFontFiles);
		return font;
	}
	
	/**
	 * Wraps one font file as a type 3 font whose every mapping points at that same file; names not
	 * accepted by FontUtils.isFontFile return null.
	 */
	public static TypefaceFont createSingleFileFont(Context context, File srcFile) {
		String fontName = srcFile.getName();
		if (!FontUtils.isFontFile(fontName)) {
			return null;
		}
		TypefaceFont font = new TypefaceFont();
		font.setType(3);
		font.setInstalled(false);
		fontName = fontName.replace(".ttf", "").replace(".ttc", "");
		font.setName(fontName);
		font.setTypefaceFilename("custom_" + ((fontName.hashCode()) & 0x7FFFFFFF));
		font.setFontPath(srcFile.getAbsolutePath());

		List<TypefaceFile> defaultFontFiles = new ArrayList<TypefaceFile>();
		String[] coverFiles = new String[] { "DroidSans.ttf", "DroidSans-Bold.ttf" };
		long length = FileSizeUtil.getFileSize(srcFile);
		// Files larger than 1024000 also cover DroidSansFallback.ttf, giving three mappings
		// instead of two.
		if (length > 1024000) {
			coverFiles = new String[] { "DroidSans.ttf", "DroidSans-Bold.ttf", "DroidSansFallback.ttf" };
		}
		for (String cover : coverFiles) {
			TypefaceFile tfFile = new TypefaceFile();
			tfFile.setFileName(srcFile.getName());
			tfFile.setDroidName(cover);

			defaultFontFiles.add(tfFile);
		}
		font.setSansFonts(defaultFontFiles);
		return font;
	}
	
	public static boolean isFontPackage(String packageName) {
		return packageName.startsWith("com.monotype.android.font.") || packageName.startsWith("com.monotype.android.font.moppo.");
	}

	/**
	 * Type 0 with only a localized name and no path or file mappings.
	 */
	public static TypefaceFont createDefaultFont(Context context) {
		TypefaceFont font = new TypefaceFont();
		font.setType(0);
		font.setName(context.getString(R.string.default_font));
		return font;
	}
	
	/**
	 * True for three FontTypeDetector results; on those only the "xml" directory is searched, and
	 * zh.ttf maps to DroidSans.ttf.
	 */
	public static boolean isLegacyFontLayout() {
		int romType = FontTypeDetector.detectType();
		return romType == 1
				|| romType == 14
				|| romType == 4;
	}
	
	/**
	 * Loads the descriptors bundled in this app's own package and returns the first, or null when
	 * there are none or the package lookup fails.
	 */
	public static TypefaceFont loadSystemFont(Context context) {
		new FontAssets();
		List<TypefaceFont> fontList = null;
		try {
			PackageInfo systemPackageInfo = FontUtils.getInstalledPackageInfo(context, context.getPackageName());
			fontList = loadInstalledFonts(context, systemPackageInfo);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (fontList != null && fontList.size() > 0) {
			return fontList.get(0);
		}
		return null;
	}
	
	/**
	 * Installed fonts are read through the font package's context; others get an AssetManager with
	 * the font path added. Returns null if the installed package cannot be found.
	 */
	public static AssetManager openFontAssets(Context context, TypefaceFont font) {
		AssetManager assetManager = null;
		if (font.isInstalled()) {
			try {
				String applicationPackageName = font.getFontPackageName();
				Context foreignContext = context.createPackageContext(applicationPackageName, Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
				assetManager = foreignContext.getAssets();
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		} else {
			assetManager = (AssetManager) SystemHelper.getAssetManagerInstance();
			SystemHelper.addAssetPath(assetManager, font.getFontPath());
		}
		return assetManager;
	}

}
