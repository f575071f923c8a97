/*
 * Copies a font's display typeface to the sdcard root as its name plus ".ttf", picking the copy
 * call by the font's type. A file already there counts as success; any other type, a nonzero
 * install result or an exception returns false.
 */
package com.lorvatia.ifont.core.install;

import android.content.Context;

import com.lorvatia.ifont.beans.TypefaceFile;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.FontInstaller;

import java.io.File;

public class DefaultFontCopier {
	private static final String TAG = "j";

	public static boolean copyDefaultFont(Context context, TypefaceFont font) {
		String path = FontPaths.sdcardRoot;
		try {
			int fontType = font.getType();
			int result = -1;
			TypefaceFile file = font.getDisPlayTypeface();

			String fontPath = path + File.separator + font.getName() + ".ttf";
			if (new File(fontPath).exists()) {
				return true;
			}
			// Type 2 joins the font folder with the display file name, type 1 passes that name to
			// installFontFromSource, and type 3 copies the font path itself; any other type leaves
			// result at -1.
			if (font.getType() == 2) {
				result = FontInstaller.installFont(font.getFontPath() + File.separator + file.getFileName(), fontPath);
			} else if (fontType == 1) {
				result = FontInstaller.installFontFromSource(font, file.getFileName(), fontPath);
			} else if (fontType == 3) {
				result = FontInstaller.installFont(font.getFontPath(), fontPath);
			}

			if (result == 0) {
				return true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}
}
