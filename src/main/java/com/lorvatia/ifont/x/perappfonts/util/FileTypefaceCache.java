/*
 * Loads typefaces from font files and memoizes them in a map keyed by absolute path; both
 * constructors ignore their argument.
 */
package com.lorvatia.ifont.x.perappfonts.util;

import android.content.SharedPreferences;
import android.graphics.Typeface;

import de.robv.android.xposed.XSharedPreferences;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FileTypefaceCache {
	private static final String TAG = TypefaceCache.class.getSimpleName();
	public Map<String, Typeface> typefaces = new HashMap<String, Typeface>();

	public FileTypefaceCache(SharedPreferences appPreferences) {
	}

	public FileTypefaceCache(XSharedPreferences xpref) {
	}

	public void loadFile(File file) {
		try {
			typefaces.put(file.getAbsolutePath(),
					Typeface.createFromFile(file));
		} catch (Exception e) {
			// A file that can't be read as a font is recorded as null under its path plus
			// "@incompatible_font", which leaves the plain path unmapped.
			typefaces.put(file.getAbsolutePath() + "@incompatible_font", null);
		}
	}

	public Typeface getTypeface(String name) {
		// A null entry counts as missing, so a failed path is loaded again on every call; a lookup
		// hits only when name is already an absolute path, since keys are.
		if (typefaces.get(name) == null) {
			loadFile(new File(name));
		}

		return typefaces.get(name);
	}
}
