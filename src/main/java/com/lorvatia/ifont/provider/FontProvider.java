/*
 * Serves a read-only list of the user's fonts to other apps through a content URI ending in
 * fontInfo. query merges fonts from FetchLocalFontJob's download source with those from the custom font
 * directory, drops entries without a path, and has buildRow turn each font into a MatrixCursor row
 * holding only the requested columns. The authority the matcher uses is fixed once at class load,
 * so callers must build their URIs with the same value.
 */
package com.lorvatia.ifont.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.fetch.FetchLocalFontJob;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FontProvider extends ContentProvider {
	public static final String authority = resolveAuthority();

	/**
	 * Returns the built-in authority unless class com.lorvatia.authority.Constant loads and its static
	 * AUTHORITY_FONTINFO field holds a non-empty string. Any failure to load, find, read or cast
	 * that field falls back to the built-in value.
	 */
	private static String resolveAuthority() {
		String authority = "com.lorvatia.ifont.provider.FontProvider";
		try {
			Class<?> cs = FontProvider.class.getClassLoader()
					.loadClass("com.lorvatia.authority.Constant");
			Field field = cs.getDeclaredField("AUTHORITY_FONTINFO");
			String value = (String) field.get(null);
			if (!TextUtils.isEmpty(value)) {
				authority = value;
			}
		} catch (ClassNotFoundException e1) {
		} catch (NoSuchFieldException e1) {
		} catch (IllegalArgumentException e1) {
		} catch (IllegalAccessException e1) {
		} catch (Exception e) {
		}
		return authority;
	}

	private static final UriMatcher uriMatcher;
	static {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		// Code 1 is the only registered path, so getType and query throw IllegalArgumentException
		// for every other URI.
		uriMatcher.addURI(authority, "fontInfo", 1);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		switch (uriMatcher.match(uri)) {
		case 1:
			return "vnd.android.cursor.dir/vnd.kapp.ifont.fontprovider";
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		MatrixCursor cursor = null;
		String[] colums = projection;
		// A null projection means all four supported columns. Any other column name leaves its
		// cell null in buildRow.
		if (colums == null) {
			colums = new String[] { "_id", "name", "path", "lang" };
		}
		switch (uriMatcher.match(uri)) {
		case 1:// fontInfo
			List<TypefaceFont> dl = null;
			List<TypefaceFont> fontList = new ArrayList<TypefaceFont>();
			List<TypefaceFont> cust = null;
			dl = FetchLocalFontJob.loadDownloadedFonts(getContext(), "download");

			cust = FetchLocalFontJob.loadFontsFromDir(getContext(), "custom",
					FontPaths.CUSTOM_DIR);

			if (dl != null && dl.size() > 0) {
				fontList.addAll(dl);
			}
			if (cust != null && cust.size() > 0) {
				fontList.addAll(cust);
			}
			// When neither source yields a font, query returns null rather than an empty cursor,
			// and no notification URI is set.
			if (fontList != null && fontList.size() > 0) {
				cursor = new MatrixCursor(colums);
				for (TypefaceFont tf : fontList) {
					// Fonts with an empty path are skipped because buildRow derives both the _id
					// and the path column from that path.
					if (TextUtils.isEmpty(tf.getFontPath()))
						continue;
					Object[] row = buildRow(tf, colums);
					if (row != null) {
						cursor.addRow(row);
					}
				}
			}
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		if (cursor != null) {
			cursor.setNotificationUri(getContext().getContentResolver(), uri);
		}
		return cursor;
	}

	/**
	 * Resolves the file path by font type. Type 2 joins the directory path with the display
	 * typeface's file name, and type 3 uses the path as it is. Type 1 asks ThemeUtils for the
	 * target path and extracts the file first if it is not yet on disk. Any other type keeps the
	 * raw path. Each projection slot is then filled by matching its column name.
	 */
	private Object[] buildRow(TypefaceFont typefaceFont, String[] projection) {
		int len = projection.length;
		Object[] row = new Object[len];
		String fontPath = typefaceFont.getFontPath();
		if (typefaceFont.getType() == 2) {
			fontPath = typefaceFont.getFontPath() + File.separator
					+ typefaceFont.getDisPlayTypeface().getFileName();
		} else if (typefaceFont.getType() == 3) {
			fontPath = typefaceFont.getFontPath();
		} else if (typefaceFont.getType() == 1) {
			String path = ThemeUtils.buildCachePath(typefaceFont.getFontPath(),
					typefaceFont.getDisPlayTypeface().getFileName());
			if (!new File(path).exists()) {
				ThemeUtils.copyFontFromAssets(typefaceFont.getFontPath(),
						typefaceFont.getDisPlayTypeface().getFileName());
			}
			fontPath = path;
		}

		for (int i = 0; i < len; i++) {
			String colName = projection[i];
			if (colName.equals("_id")) {
				// The id is the hash of the raw path, so fonts sharing a path share an _id, and
				// the value can be negative.
				row[i] = typefaceFont.getFontPath().hashCode();
			}
			if (colName.equals("name")) {// 名称
				row[i] = typefaceFont.getName();
			}
			if (colName.equals("path")) {// 路径
				row[i] = fontPath;
			}
			if (colName.equals("lang")) {// 语言
				// The value is zh when the font includes a file named DroidSansFallback.ttf, and
				// en otherwise.
				if (typefaceFont
						.haveTypefaceFile("DroidSansFallback.ttf")) {
					row[i] = "zh";
				} else {
					row[i] = "en";
				}
			}
		}
		return row;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
					  String[] selectionArgs) {
		return 0;
	}

}
