/*
 * Builds a Baidu theme archive (.btp) for a font. build clears the theme working directory and
 * copies each sans font file into its fonts folder under a system font name. It then adds preview
 * images, writes description.xml and zips the directory into BTP_THEME_DIR. The finally block
 * clears the working directory again, so savePreviews, writeDescription and zipTheme only find
 * content when build calls them after the fonts are copied. A failed font copy, description write
 * or zip makes build return false.
 */
package com.lorvatia.ifont.core.install;

import android.content.Context;

import com.lorvatia.download.util.DownloadUtils;
import com.lorvatia.ifont.beans.TypefaceFile;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.FontInstaller;
import com.lorvatia.ifont.util.AppLog;
import com.lorvatia.ifont.util.AdEligibility;

import org.zeroturnaround.zip.ZipUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class BaiduThemeExporter {
	private static final String logTag = "b";
	
	public static boolean build(Context ctx, TypefaceFont font) {
		// delete the theme directory
		DownloadUtils.deletePath(FontPaths.THEME_DIR);
		
		String fontDir = FontPaths.THEME_DIR + "/fonts";
		// result stays -1 if nothing is copied, for example when the sans list is empty or every
		// target already exists. The check after the loop then returns false.
		int result = -1;
		String filePath = null;
		
		try {
			int type = font.getType();
			List<TypefaceFile> sansFonts = font.getSansFonts();
			for (TypefaceFile typeface : sansFonts) {
				filePath = fontDir + File.separator + typeface.getDroidName();
				// When hasRobotoFonts() is true, DroidSans.ttf is written as Roboto-Regular.ttf;
				// otherwise DroidSansFallback.ttf is written as Arial.ttf.
				if (AdEligibility.hasRobotoFonts()) {
					if (typeface.getDroidName().equals("DroidSans.ttf"))
						filePath = fontDir + File.separator + "Roboto-Regular.ttf";
				} else {
					if (typeface.getDroidName().equals("DroidSansFallback.ttf"))
						filePath = fontDir + File.separator + "Arial.ttf";
				}
				
				// Skips a target that already exists, such as when two entries map to the same
				// file name.
				if (new File(filePath).exists())
					continue;
				
				// Type 2 copies the named file from the font's directory, type 1 goes through
				// installFontFromSource by file name, and type 3 uses getFontPath itself as the
				// source file; any other type leaves result at -1 and fails.
				if (font.getType() == 2) {
					String srcPath = font.getFontPath() + File.separator + typeface.getFileName();
					result = FontInstaller.installFont(srcPath, filePath);
				} else if (type == 1) {
					result = FontInstaller.installFontFromSource(font,typeface.getFileName(), filePath);
				} else if (type == 3) {
					result = FontInstaller.installFont(font.getFontPath(), filePath);
				}
				
				if (result != 0)
					return false;
			}
			
			if (result != 0)
				return false;
			
			savePreviews(font);
			// writeDescription runs first, so zipTheme packs description.xml; short-circuiting
			// skips the zip when the write fails.
			if (writeDescription(font) != 0 || !zipTheme(font))
				return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			// delete the theme directory
			DownloadUtils.deletePath(FontPaths.THEME_DIR);
		}
		
		return true;
	}
	
	public static void savePreviews(TypefaceFont font) {
		try {
			// preview large image
			FontInstaller.installFont(FontPaths.getBigImagePath(), FontPaths.THEME_DIR + "/preview/preview_fonts_0.jpg");
			FontInstaller.installFont(FontPaths.getSmallImagePath(), FontPaths.THEME_DIR + "/preview/preview_fonts_small_0.jpg");
		} catch (Exception e) {
		}
	}
	
	public static boolean zipTheme(TypefaceFont font) {
		File themeDir = new File(FontPaths.BTP_THEME_DIR);
		if (!themeDir.exists())
			themeDir.mkdirs();
		// For example, a font named Foo becomes Foo_iFont.btp.
		String targetPath = FontPaths.BTP_THEME_DIR + File.separator + font.getName() + "_iFont.btp";
		try {
			ZipUtil.pack(new File(FontPaths.THEME_DIR), new File(targetPath));
			return true;			
		} catch (OutOfMemoryError e) {
			// delete the theme file
			DownloadUtils.deletePath(targetPath);
			AppLog.logDebug(logTag, "OutOfMemoryError in file operation, " + e);
			return false;
		} catch (Exception e) {
			// delete the theme file
			DownloadUtils.deletePath(targetPath);
			AppLog.logDebug(logTag, "Exception in file operation, " + e);
			return false;
		}
	}
	
	public static int writeDescription(TypefaceFont font) {
		StringBuffer xml = new StringBuffer();
		// A byte order mark character comes before the XML declaration.
		xml.append("\ufeff");
		xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		xml.append("<Baidu-Theme>");
		xml.append("<title>"+ escapeXml(font.getName()) +"</title>");
		xml.append("<author>iFont</author>");
		xml.append("<version>1.0</version>");
		xml.append("</Baidu-Theme>");
		 
        try {
            // Maps the boolean write result to 0 on success and 3 on failure, the same code an
            // IOException gives.
            return DownloadUtils.writeTextFile(FontPaths.THEME_DIR + File.separator + "description.xml", xml.toString()) ? 0 : 3;
        } catch (IOException e) {
            return 3;
        }
	}
	
	private static String escapeXml(String s) {
		if (s == null)
			return null;
		// The ampersand is replaced first so that the & in the entities added afterwards is not
		// escaped twice.
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
