/*
 * Resolves font paths to typefaces behind a 20-entry LRU cache that is static, so every instance
 * shares it. getTypeface checks the cache and otherwise calls loadTypeface, which handles
 * "@asset/N" built-ins and existing font files.
 */
package com.lorvatia.ifont.x.perappfonts.util;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.util.LruCache;
import android.util.Log;

import java.io.File;

public class TypefaceCache {
	private static final String TAG = "b";
	public static TypefaceCache instance;
	private static final LruCache<String, Typeface> cache = new LruCache<String, Typeface>(
			20);
	public Context context;

	public static TypefaceCache getInstance(Context context) {
		if (instance == null) {
			instance = new TypefaceCache(context);
		}
		return instance;
	}

	public TypefaceCache(Context context) {
		this.context = context;
	}

	public Typeface getTypeface(String fontPath) {
		// Null results are never cached, so "@asset/0" or a missing file is looked up again on
		// each call and returns null.
		if (null == cache.get(fontPath)) {
			Typeface typeface = loadTypeface(fontPath);
			if (null != typeface) {
				cache.put(fontPath, typeface);
			}
		}
		return cache.get(fontPath);
	}

	public Typeface loadTypeface(String fontPath) {
		try {
			if (fontPath.startsWith("@asset/")) {
				String name = fontPath.substring("@asset/".length());
				return FontResolver.getSystemTypefaceByName(
						context.getResources(), name);
			} else if (new File(fontPath).exists()) {
				return Typeface.createFromFile(fontPath);
			}
		} catch (Exception e) {
			// Any exception, such as an unreadable font file, is logged and ends in null.
			Log.v(TAG, "font package not found, just use default font, " + e);
		}

		return null;
	}
}
