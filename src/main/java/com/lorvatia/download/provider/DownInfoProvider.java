/*
 * Content provider over two SQLite tables: down_thread holds per-thread start and end positions
 * and progress, and down_info holds per-file totals, with both matched by url. A UriMatcher maps
 * each table's list path to code 100 or 200. Every operation switches on that code to pick its
 * table and throws for any other URI. Queries register their URI for change notification, and
 * successful inserts notify it. The trigger made by createTriggers keeps down_info.complete equal
 * to the sum of complete over the down_thread rows with the same url, after every down_thread
 * update.
 */
package com.lorvatia.download.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Field;

public class DownInfoProvider extends ContentProvider {
	/**
	 * Resolved once when the class loads. The matcher and both contract URIs are built from it, so
	 * they always agree.
	 */
	public static final String AUTHORITY = readAuthority();

	private static Object LOCK = new Object();
	/**
	 * Shared, mutable scratch object. delete and update fill it and read it inside synchronized
	 * blocks, so concurrent calls cannot mix one call's table with another call's selection.
	 */
	static final QueryParams QUERY_INFO = new QueryParams();

	/**
	 * match() returns -1 for unregistered URIs, which lands in the default branches below.
	 */
	private static final UriMatcher URI_MATCHER = new UriMatcher(-1);
	private SQLiteOpenHelper dbHelper;

	static {
		URI_MATCHER.addURI(AUTHORITY, DownThreadContract.LIST_PATH, 100);
		URI_MATCHER.addURI(AUTHORITY, DownInfoContract.LIST_PATH, 200);
	}

	/**
	 * Looks up a static AUTHORITY_DOWNLOAD field by reflection on a class that may not be on the
	 * classpath. Any failure, or an empty value, leaves the built-in default in place.
	 */
	private static String readAuthority() {
		String result = "com.lorvatia.ifont.downinfo";
		try {
			Class<?> constantClass = DownInfoProvider.class.getClassLoader().loadClass("com.lorvatia.authority.Constant");
			Field field = constantClass.getDeclaredField("AUTHORITY_DOWNLOAD");
			result = (String) field.get(null);
			if (TextUtils.isEmpty(result))
				result = "com.lorvatia.ifont.downinfo";
		} catch (ClassNotFoundException e) {
		} catch (NoSuchFieldException nsfe) {
		} catch (IllegalArgumentException iar) {
		} catch (IllegalAccessException iae) {
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 创建要操作的表
	 *
	 * @param context
	 * @param database
	 */
	public static void createTables(Context context, SQLiteDatabase database) {
		try {
			Log.i("DownInfoProvider", "CreateTables");

			// "if not exists" makes repeated calls harmless. An SQLException is logged and
			// swallowed, so callers cannot tell that creation failed.
			database.execSQL("create table if not exists down_thread" + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "thread_id TEXT , " + "start_pos INTEGER, " + "end_pos INTEGER , " + "complete INTEGER, " + "url TEXT" + ");");

			database.execSQL("create table if not exists down_info" + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " + "complete INTEGER, " + "file_size INTEGER, "
					+ "url TEXT" + ");");
		} catch (SQLException e) {
			Log.e("DownInfoProvider", "CreateTables : " + e.toString());
		}
	}

	public static void dropTables(SQLiteDatabase database) {
		try {
			Log.i("DownInfoProvider", "dropTables");

			database.execSQL("DROP TABLE IF EXISTS down_thread");
			database.execSQL("DROP TABLE IF EXISTS down_info");
		} catch (SQLException sE) {
			Log.e("DownInfoProvider", "dropTables : " + sE.toString());
		}
	}

	/**
	 * Sets params.table from the match code and params.selection from where. A null or empty where
	 * becomes a null selection, which matches every row.
	 */
	private void fillQueryInfo(Uri uri, int match, String where, QueryParams params) {
		switch (match) {
			case 100: {
				params.table = "down_thread";
				break;
			}
			case 200: {
				params.table = "down_info";
				break;
			}
			default: {
				throw new UnsupportedOperationException("Unknown or unsupported URL: " + uri.toString());
			}
		}

		if (!TextUtils.isEmpty(where))
			if (!TextUtils.isEmpty(null))
				params.selection = null + " AND (" + where + ")";
			else
				params.selection = where;
		else
			params.selection = null;
	}

	static void createTriggers(SQLiteDatabase database) {
		// Fires after any update on down_thread and recomputes complete for the down_info row
		// whose url matches the updated row, so per-file progress follows per-thread progress.
		// Inserts into down_thread do not fire it.
		database.execSQL("CREATE TRIGGER downinfo_update_thread_on_update AFTER UPDATE ON  down_thread BEGIN" + "  UPDATE down_info SET complete = "
				+ "(SELECT SUM(complete) FROM down_thread WHERE url = down_info.url) " + " WHERE down_info.url = new.url; END;");
	}

	static void dropTriggers(SQLiteDatabase database) {
		database.execSQL("DROP TRIGGER IF EXISTS downinfo_update_thread_on_update");
	}

	@Override
	public int delete(Uri uri, String s, String[] whereArgs) {
		int match = URI_MATCHER.match(uri);
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		// Holds QUERY_INFO's monitor across the fill, the read and the delete, because another
		// thread could otherwise overwrite table or selection between those steps.
		synchronized (QUERY_INFO) {
			fillQueryInfo(uri, match, s, QUERY_INFO);
			s = QUERY_INFO.selection;
			int count = database.delete(QUERY_INFO.table, s, whereArgs);

			return count;
		}
	}

	@Override
	public String getType(Uri uri) {
		String type = null;
		switch (URI_MATCHER.match(uri)) {
			case 100: {
				type = DownThreadContract.CONTENT_TYPE;
				break;
			}
			case 200: {
				type = DownInfoContract.CONTENT_TYPE;
				break;
			}
			default: {
				throw new IllegalStateException("Unknown URL");
			}
		}
		return type;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		int match = URI_MATCHER.match(uri);
		long rowId = 0;

		SQLiteDatabase database = dbHelper.getWritableDatabase();

		if (values == null) {
			values = new ContentValues();
		}

		Uri resolver = null;
		switch (match) {
			case 100: {
				// thread_id is the null-column hack, which lets an empty ContentValues still
				// insert a row. On failure insert returns -1, which leaves resolver null.
				rowId = database.insert(DownThreadContract.TABLE_NAME, "thread_id", values);
				if (rowId > 0) {
					resolver = ContentUris.withAppendedId(DownThreadContract.CONTENT_URI, rowId);
				}
				break;
			}
			case 200: {
				rowId = database.insert(DownInfoContract.TABLE_NAME, "url", values);
				if (rowId > 0) {
					resolver = ContentUris.withAppendedId(DownInfoContract.CONTENT_URI, rowId);
				}
				break;
			}
			default: {
				throw new UnsupportedOperationException("Invalid URI " + uri);
			}
		}

		// Observers of the requested URI, including cursors returned by query, are told only when
		// a row was actually added.
		if (resolver != null)
			getContext().getContentResolver().notifyChange(uri, null);

		return resolver;
	}

	@Override
	public boolean onCreate() {
		Log.i("DownInfoProvider", "OnCreate");
		// The helper is built from this provider and the context. As an SQLiteOpenHelper, it opens
		// the database on the first get...Database call.
		dbHelper = new DownInfoDatabaseHelper(this, getContext());

		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qBuilder = new SQLiteQueryBuilder();
		switch (URI_MATCHER.match(uri)) {
			case 100: {
				qBuilder.setTables(DownThreadContract.TABLE_NAME);
				break;
			}
			case 200: {
				qBuilder.setTables(DownInfoContract.TABLE_NAME);
				break;
			}
			default: {
				throw new IllegalStateException("Unknown URL: " + uri.toString());
			}
		}

		SQLiteDatabase database = dbHelper.getReadableDatabase();
		// Passes selection and arguments to the builder unchanged; query has no fillQueryInfo
		// step.
		Cursor cursor = qBuilder.query(database, projection, selection, selectionArgs, null, null, sortOrder);

		// Lets the returned cursor be notified when insert signals a change on the same URI.
		if (cursor != null)
			cursor.setNotificationUri(getContext().getContentResolver(), uri);

		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues contentvalues, String s, String[] whereArgs) {
		int match = URI_MATCHER.match(uri);
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		// Same locking as delete: QUERY_INFO stays consistent from fill through update. An update
		// here fires the down_info trigger.
		synchronized (QUERY_INFO) {
			fillQueryInfo(uri, match, s, QUERY_INFO);
			s = QUERY_INFO.selection;

			int count = database.update(QUERY_INFO.table, contentvalues, s, whereArgs);

			return count;
		}
	}


}
