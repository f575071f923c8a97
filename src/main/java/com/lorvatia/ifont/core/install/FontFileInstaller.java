/*
 * Installs a font's display typeface as one TTF under AppPaths.coolpadCoolShowDir/font and hands
 * the file to FontFileHelper.installFile. A file already at that path is handed over without
 * copying. Otherwise the copy source depends on the font type, and a nonzero copy result or an
 * exception returns false. install is synchronized, so two calls never copy to the same path at
 * once.
 */
package com.lorvatia.ifont.core.install;

import android.content.Context;

import com.lorvatia.ifont.beans.TypefaceFile;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.AppPaths;
import com.lorvatia.ifont.core.FontInstaller;
import com.lorvatia.ifont.core.util.FontFileHelper;

import java.io.File;

public class FontFileInstaller {
	private static final String TAG = "d";
	
	public static String fileNameFor(TypefaceFont font) {
		// Spaces are removed, so "My Font" becomes MyFont_ifont.ttf.
		return font.getName().replace(" ", "") + "_ifont.ttf";
	}
	
	public static String filePathFor(TypefaceFont font) {
		String fontDir = AppPaths.coolpadCoolShowDir + "/font";
		return fontDir + File.separator + fileNameFor(font);
	}
	
	public synchronized static boolean install(Context ctx, TypefaceFont font) {
		int result = -1;
		String filePath = null;
		
		try {
			int type = font.getType();
			TypefaceFile typeface = font.getDisPlayTypeface();
			filePath = filePathFor(font);
			File file = new File(filePath);
			if (file.exists()) {
				FontFileHelper.installFile(ctx, file);
				return true;
			}
			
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
			
			FontFileHelper.installFile(ctx, file);
			
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
