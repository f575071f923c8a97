/*
 * Maps font references to display names and typefaces: "@asset/N" names built-in font N (0
 * default, 1 monospace, 2 serif, 3 sans), and anything else is a file path read through
 * FileTypefaceCache. parseFontSpec turns a ';'-separated spec into a FontSpec using these lookups.
 */
package com.lorvatia.ifont.x.perappfonts.util;

import android.content.res.Resources;
import android.graphics.Typeface;

import com.lorvatia.ifont.perappfonts.R;

public class FontResolver {
	
	public static String[] getFontNames(Resources res) {
		String names[] = new String[8];
		names[0] = res.getString(R.string.font_default);
		names[1] = res.getString(R.string.font_monospace);
		names[2] = res.getString(R.string.font_serif);
		names[3] = res.getString(R.string.font_sans);
		return names;
	}

	public static String[] getDefaultFontNames(Resources res) {
		String names[] = new String[1];
		names[0] = res.getString(R.string.font_default);
		return names;
	}


	public static String resolveName(Resources res, String name) {
		if (name.startsWith("@asset/")) {
			String idx = name.substring("@asset/".length());
			int pos = Integer.parseInt(idx);
			return getFontNames(res)[pos];
		}
		return name;
	}

	/**
	 * Index 0, like any unknown index, returns null.
	 */
	public static Typeface getSystemTypeface(Resources res, int i) {
		switch (i) {
		case 0:
			return null;
		case 1:
			return Typeface.MONOSPACE;
		case 2:
			return Typeface.SERIF;
		case 3:
			return Typeface.SANS_SERIF;
		}
		return null;
	}

	public static Typeface getSystemTypefaceByName(Resources res, String name) {
		int i = Integer.parseInt(name);
		return getSystemTypeface(res, i);
	}

	private static Typeface resolveTypeface(Resources res, String name,
			FileTypefaceCache typefaceCache) {
		if (name.startsWith("@asset/")) {
			String idx = name.substring("@asset/".length());
			return getSystemTypefaceByName(res, idx);
		}
		return typefaceCache.getTypeface(name);
	}


	// Fields are ';'-separated: index 1 holds the font, 2 and 3 integer values.
	public static FontSpec parseFontSpec(Resources res, String spec,
			FileTypefaceCache typefaceCache) {
		// E.g. "x;@asset/1;14;2" gives MONOSPACE, size 14 and spacing 2; part 0 is not read, and a
		// spec with fewer than four parts throws ArrayIndexOutOfBoundsException.
		String[] parts = spec.split(";");

		FontSpec fontSpec = new FontSpec();

		fontSpec.typeface = resolveTypeface(res, parts[1], typefaceCache);
		fontSpec.size = Integer.parseInt(parts[2]);
		fontSpec.spacing = Integer.parseInt(parts[3]);

		return fontSpec;
	}


	public static class FontSpec {
		public Typeface typeface;
		public int size;
		/**
		 * Stays -1 only for specs built elsewhere, because parseFontSpec always sets it.
		 */
		public int spacing = -1;
	}
}
