/*
 * Loads app icons through the PackageManager and caches them per package name behind soft
 * references, so the collector may drop them under memory pressure and they are loaded again on
 * the next request. getInstance creates one shared cache on its first call and keeps that first
 * context.
 */
package com.lorvatia.ifont.x.perappfonts.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class AppIconCache {
	private static final String TAG = "a";
	private Map<String, SoftReference<Drawable>> iconCache = new HashMap<String, SoftReference<Drawable>>();
	public static AppIconCache instance;
	public Context context;
	public final PackageManager packageManager;

	public static AppIconCache getInstance(Context context) {
		if (null == instance) {
			instance = new AppIconCache(context);
		}
		return instance;
	}

	public AppIconCache(Context context) {
		this.context = context;
		this.packageManager = this.context.getPackageManager();
	}

	public Drawable getIcon(ApplicationInfo app) {
		Drawable icon = null;
		try {
			SoftReference<Drawable> iconRef = iconCache.get(app.packageName);

			if (iconRef != null) {
				icon = iconRef.get();
			}
			// Covers both a cache miss and a reference the collector has already cleared.
			if (icon == null) {
				icon = app.loadIcon(packageManager);

				if (icon != null) {
					iconCache.put(app.packageName, new SoftReference<Drawable>(icon));
				}
			}
		} catch (OutOfMemoryError e) {
			// Errors are logged and not rethrown.
			Log.e(TAG, "OutOfMemoryError " + e);
		} catch (Exception e) {
			Log.e(TAG, "icon not found " + e);
		}
		// Null when loading threw before an icon was obtained.
		return icon;
	}
}
