/*
 * Builds a YunOS theme zip holding one font. build clears the theme working directory and copies
 * the display typeface to font/font.ttf, with the source chosen by font type. It then copies
 * preview and logo images, writes theme-config.xml and calls g.b with the directory and
 * auiThemeDir/<name>_iFont.zip. The finally block clears the working directory, so the helpers
 * only see files while build runs. A nonzero copy or config code, a false zip result or an
 * exception makes build return false.
 */
package com.lorvatia.ifont.core.install;

import android.content.Context;
import android.os.Build;

import com.lorvatia.download.util.DownloadFiles;
import com.lorvatia.ifont.beans.TypefaceFile;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.AppPaths;
import com.lorvatia.ifont.core.FontInstaller;
import com.lorvatia.ifont.util.AppLog;
import com.lorvatia.ifont.util.ShellExecutor;

import org.b.a.g;

import java.io.File;
import java.io.IOException;

public class YunosThemeExporter {
	private static final String logTag = "a";
	
	public static boolean build(Context ctx, TypefaceFont font) {
		// delete the theme directory
		DownloadFiles.deletePath(AppPaths.themePath);
		
		String fontDir = AppPaths.themePath + "/font";
		// result stays -1 for a type other than 1, 2 or 3, which makes build fail.
		int result = -1;
		String filePath = null;
		
		try {
			int type = font.getType();
			TypefaceFile typeface = font.getDisPlayTypeface();
			filePath = fontDir + File.separator +"font.ttf";
			// An existing font.ttf makes build return true at once, skipping previews, config and
			// zip; the finally block still clears the directory.
			if (new File(filePath).exists())
				return true;
			
			if (font.getType() == 2) {
				String srcPath = font.getFontPath() + File.separator + typeface.getFileName();
				result = FontInstaller.installFileTo(srcPath, filePath);
			} else if (type == 1) {
				result = FontInstaller.installFont(font,typeface.getFileName(), filePath);
			} else if (type == 3) {
				result = FontInstaller.installFileTo(font.getFontPath(), filePath);
			}
			
			if (result != 0)
				return false;
			
			savePreviews(font);
			if (writeThemeConfig(font) != 0)
				return false;
			if (!zipTheme(font))
				return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			// delete the theme directory
			DownloadFiles.deletePath(AppPaths.themePath);
		}
		
		return true;
	}
	
	/**
	 * The large image is copied under two preview names, and the small image becomes font_logo.jpg
	 * in the font folder. Copy errors are ignored.
	 */
	public static void savePreviews(TypefaceFont font) {
		try {
			// preview large image
			FontInstaller.installFileTo(AppPaths.bigImagePath(), AppPaths.themePath + "/previews/preview_font.jpg");
			FontInstaller.installFileTo(AppPaths.bigImagePath(), AppPaths.themePath + "/previews/preview_font_1.jpg");
			FontInstaller.installFileTo(AppPaths.smallImagePath(), AppPaths.themePath + "/font/font_logo.jpg");
		} catch (Exception e) {
		}
	}
	
	public static boolean zipTheme(TypefaceFont font) {
		File themeDir = new File(AppPaths.auiThemeDir);
		if (!themeDir.exists())
			themeDir.mkdirs();
		// For example, a font named Foo becomes Foo_iFont.zip.
		String targetPath = AppPaths.auiThemeDir + File.separator + font.getName() + "_iFont.zip";
		try {
			g.b(new File(AppPaths.themePath), new File(targetPath));
			return true;			
		} catch (OutOfMemoryError e) {
			// delete the theme file
			DownloadFiles.deletePath(targetPath);
			AppLog.logDebug(logTag, "OutOfMemoryError in file operation, " + e);
			return false;
		} catch (Exception e) {
			// delete the theme file
			DownloadFiles.deletePath(targetPath);
			AppLog.logDebug(logTag, "Exception in file operation, " + e);
			return false;
		}
	}
	
	private static String escapeXml(String s) {
		// String.valueOf turns null into the text "null" instead of throwing. The ampersand goes
		// first so later entities are not escaped again, and quotes and apostrophes are escaped as
		// well.
		return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
	
	public static String packageNameFor(String fontName) {
		// "(iFont)" is appended before hashing, and the sign bit is masked so the suffix is a
		// nonnegative decimal. The same font name always gives the same package name.
		return "com_lorvatia_aliyun_theme_custom_" + ((fontName + "(iFont)").hashCode() & 0x7FFFFFFF);
	}
	
	public static int writeThemeConfig(TypefaceFont font) {
		String romVension = Build.VERSION.RELEASE;
    	StringBuffer xml = new StringBuffer();
    	xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
    	xml.append("\n");
    	xml.append("<YUNOS-THEME>\n");
    	xml.append("  <author-info>\n");
    	xml.append("    <package>"+ packageNameFor(font.getName()) + "</package>\n");
    	xml.append("    <name>" + escapeXml(font.getName()) + "</name>\n");
    	xml.append("    <english_name>" + escapeXml(font.getName()) + "</english_name>\n");
    	xml.append("    <designer>iFont</designer>\n");
    	xml.append("    <author>iFont</author>\n");
    	xml.append("    <version>1.0</version>\n");
    	xml.append("    <osversion>2.1</osversion>\n");
    	xml.append("    <intro>" + escapeXml(font.getName()) + "</intro>\n");
    	xml.append("  </author-info>\n");
    	xml.append("  <items>\n");
    	xml.append("    <item>font</item>\n");
    	xml.append("  </items>\n");
    	xml.append("</YUNOS-THEME>");
    	
        try {
            // Content comes first and the path second, unlike DownloadFiles.writeTextFile. The
            // returned code is passed straight back, and build treats any nonzero value, including
            // 3 from an IOException, as failure.
            return ShellExecutor.writeTextFile(xml.toString(), AppPaths.themePath + File.separator + "theme-config.xml");
        } catch (IOException e) {
            return 3;
        }
	}
}
