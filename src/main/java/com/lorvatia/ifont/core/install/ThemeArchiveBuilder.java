/*
 * Builds and installs a theme APK that carries a font. build writes the bundled "cmpkg" asset to a
 * temporary archive, unpacks it into a working directory and writes assets/fonts/fonts.xml from
 * buildFamilySet. It also saves the current wallpaper, copies each sans font file under its system
 * name and adds a preview. ThemePackager then updates the directory, g.b is called with it and the
 * target path, and the target goes to ApkInstaller. The finally block deletes the working
 * directory and temporary archive, so savePreview's output exists only during one build.
 */
package com.lorvatia.ifont.core.install;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.AssetManager;

import com.lorvatia.download.util.DownloadFiles;
import com.lorvatia.ifont.beans.TypefaceFile;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.AppPaths;
import com.lorvatia.ifont.core.FontInstaller;
import com.lorvatia.ifont.core.apk.ApkInstaller;
import com.lorvatia.ifont.core.util.FontUtils;

import org.b.a.g;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class ThemeArchiveBuilder {
	public static boolean build(Context ctx, TypefaceFont font) {
		// delete the target directory
		DownloadFiles.deletePath(AppPaths.customApkPath);
		DownloadFiles.deletePath(AppPaths.tmpPath);
		
		String targetPath = AppPaths.customApkPath;
		String targetTmpPath = AppPaths.customTmpApkPath;
		String basePath = AppPaths.tmpPath;
		int result = -1;
		String filePath = null;
		
		File target = new File(targetPath);
		if (!target.getParentFile().exists())
			target.getParentFile().mkdirs();
		
		if (!target.exists()) {
			AssetManager am = ctx.getAssets();				
			boolean success = false;
			// Up to 5 attempts, with a 5-second sleep after each write that returns false, so
			// about 25 seconds at worst. An IOException from opening the asset retries at once
			// without sleeping.
			int times = 5;
			for (int i = 0; i < times; i++) {
				try {
					success = DownloadFiles.writeStream(am.open("cmpkg"), targetTmpPath);
					if (success)
						break;
					else {
						try {
							Thread.sleep(5000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				} catch (IOException e) {
					
				}
			}
			
			if (!success) {
				return false;
			}
		}
		
		try {
			// unzip archive
			g.a(new File(targetTmpPath), new File(basePath));
			
			// fonts.xml
			String familySet = buildFamilySet(font);
			int type = font.getType();
			
			TypefaceFile typeface = font.getDisPlayTypeface();
			String fontFileName = DownloadFiles.parseFileName(typeface.getFileName(), false);
			if (type == 3)
				customIdFor(fontFileName);
			
			// write fonts.xml
			DownloadFiles.writeTextFile(basePath +"/assets/fonts/fonts.xml", familySet);
			
			List<TypefaceFile> sansFonts = font.getSansFonts();
			
			// wallpaper
			FontUtils.saveDrawable(WallpaperManager.getInstance(ctx).getDrawable(), basePath + "/assets/wallpapers/wallpaper1.png");
			
			for (TypefaceFile f: sansFonts) {
				filePath = basePath + "/assets/fonts" + File.separator + f.getDroidName();
				// An existing target is skipped, so a repeated droid name is copied only once.
				if (new File(filePath).exists())
					continue;
				
				if (font.getType() == 2) {
					String srcPath = font.getFontPath() + File.separator + f.getFileName();
					result = FontInstaller.installFileTo(srcPath, filePath);
				} else if (type == 1) {
					result = FontInstaller.installFont(font, f.getFileName(), filePath);
				} else if (type == 3) {
					result = FontInstaller.installFileTo(font.getFontPath(), filePath);
				}
				if (result != 0)
					return false;
			}
			
			// result is still -1 when no file was copied or the type is not 1, 2 or 3, and the
			// build then fails.
			if (result != 0)
				return false;
			
			savePreview(font);
			// Runs before g.b, so its changes to basePath are included in the target file.
			ThemePackager.applyThemeWithPackage(basePath, font.getName());
			g.b(new File(basePath), new File(targetPath));
			
			return ApkInstaller.install(targetPath);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			// delete the target directory
			DownloadFiles.deletePath(basePath);
			DownloadFiles.deletePath(targetTmpPath);
		}
	}
	
	public static void savePreview(TypefaceFont font) {
		// Writes into AppPaths.tmpPath, which is build's basePath. Errors are ignored, so a
		// missing preview does not fail the build.
		try {
			// preview large image
			FontInstaller.installFileTo(AppPaths.bigImagePath(), AppPaths.tmpPath + "/assets/images/fonts_preview.jpg");
		} catch (Exception e) {
		}
	}
	
	public static String customIdFor(String fontFileName) {
		// Masking the sign bit keeps the number nonnegative; for example, a hash of -1 gives
		// custom_2147483647.
		return "custom_" + (fontFileName.hashCode() & 0x7FFFFFFF);
	}
	
	public static String buildFamilySet(TypefaceFont font) {
		StringBuffer sb = new StringBuffer("");
		sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
		sb.append("<familyset>\n");
		
		// With DroidSansFallback.ttf present, only that file is listed. Otherwise DroidSans.ttf
		// and DroidSans-Bold.ttf are each listed only if present, so a font with neither gets an
		// empty fileset.
		boolean defaultNormal = font.haveTypefaceFile("DroidSans.ttf");
		boolean defaultBold = font.haveTypefaceFile("DroidSans-Bold.ttf");
		if (font.haveTypefaceFile("DroidSansFallback.ttf")) {
			// only one sans font file
			sb.append("    <family>\n" +
					  "        <nameset>\n" +
					  "            <name>sans-serif</name>\n" + 
					  "            <name>arial</name>\n" +
					  "            <name>helvetica</name>\n" +
					  "            <name>tahoma</name>\n" +
					  "            <name>verdana</name>\n" + 
					  "            <name>sans-serif-light</name>\n" +
					  "            <name>sans-serif-thin</name>\n" +
					  "            <name>sans-serif-condensed</name>\n" +
					  "        </nameset>\n" +
					  "        <fileset>\n" +
					  "            < file>DroidSansFallback.ttf< /file>\n" +
					  "        </fileset>\n" +
					  "    </family>\n");
		} else {
			sb.append("    <family>\n" +
					  "        <nameset>\n" +
					  "            <name>sans-serif</name>\n" + 
					  "            <name>arial</name>\n" +
					  "            <name>helvetica</name>\n" +
					  "            <name>tahoma</name>\n" +
					  "            <name>verdana</name>\n" + 
					  "            <name>sans-serif-light</name>\n" +
					  "            <name>sans-serif-thin</name>\n" +
					  "            <name>sans-serif-condensed</name>\n" +
					  "        </nameset>\n" +
					  "        <fileset>\n");
			if (defaultNormal)
				sb.append("            < file>DroidSans.ttf< /file>\n");
			if (defaultBold)
				sb.append("            < file>DroidSans-Bold.ttf< /file>\n");
			sb.append("        </fileset>\n" +
					  "    </family>\n");
		}
		
		sb.append("</familyset>");
		
		return sb.toString();
	}
}
