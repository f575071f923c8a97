/*
 * Static helpers that read and write download progress through the content resolver, using the
 * provider's column constants and table URIs. A context must be stored first through getInstance,
 * because every method reads the static context field. Saves look up existing rows by URL and then
 * update or insert them, while queries map fixed projection columns by position into DownloadInfo
 * and DownloadThread objects. Exceptions are logged, so a failure shows up as a null, an empty
 * list, false or a silent skip.
 */
package com.lorvatia.download.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.lorvatia.download.beans.DownloadInfo;
import com.lorvatia.download.beans.DownloadThread;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库管理操作类。
 */
public class DownloadDao {
	private static volatile DownloadDao instance;
	public static volatile Context context;
	public static final String TAG = DownloadDao.class.getSimpleName();

	/**
	 * Creates the singleton on the first call and replaces the shared context on every call, so
	 * the most recent caller's context is used by all static methods.
	 */
	public static DownloadDao getInstance(Context ctx) {
		if (instance == null)
			instance = new DownloadDao();
		context = ctx;
		return instance;
	}

	/**
	 * 保存下载的文件信息。
	 * 
	 * @param info
	 *            要下载的文件信息。
	 */
	public static void saveDownloadInfo(DownloadInfo info) {
		// Upsert by URL: when a row already exists for info.url, every matching row is updated;
		// otherwise a new row is inserted.
		String selection = DownInfoColumns.URL + " = ? ";
		String selectionArgs[] = { info.url };
		String projection[] = { DownInfoColumns._ID };
		Cursor c = null;
		try {
			ContentResolver resolver = context.getContentResolver();
			if (resolver == null)
				return;
			c = resolver.query(DownInfoColumns.CONTENT_URI, projection, selection, selectionArgs, null);
			ContentValues values = new ContentValues();
			values.put(DownInfoColumns.COMPLETE, info.complete);
			values.put(DownInfoColumns.FILE_SIZE, info.fileSize);
			values.put(DownInfoColumns.URL, info.url);
			if (c != null && c.moveToFirst()) {
				resolver.update(DownInfoColumns.CONTENT_URI, values, selection, selectionArgs);
			} else {
				resolver.insert(DownInfoColumns.CONTENT_URI, values);
			}
		} catch (Exception e) {
			Log.e(TAG, "Save downinfo entry fail : " + e.toString());
		} finally {
			if (c != null) {
				c.close();
				c = null;
			}
		}
	}

	/**
	 * 按条件从数据库获取一条文件下载信息。
	 * 
	 * @return 查询到的下载信息，没有时返回null。
	 */
	public static DownloadInfo queryDownloadInfo(String selection, String selectionArgs[]) {
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(DownInfoColumns.CONTENT_URI, DownInfoColumns.PROJECTION, selection,
					selectionArgs, null);
			// Reads only the first matching row, with indexes following
			// DownInfoColumns.PROJECTION: 0 is complete, 1 is file_size, 2 is url.
			if (cursor != null && cursor.moveToNext()) {
				int complete = cursor.getInt(0);
				int fileSize = cursor.getInt(1);
				String url = cursor.getString(2);
				return new DownloadInfo(complete, fileSize, url);
			}
		} catch (Exception e) {
			Log.e(TAG, "getDownloadInfoFromDb", e);
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return null;
	}

	/**
	 * Builds one DownloadThread per row in the requested order. The result is never null: a
	 * failure partway through returns the rows read so far.
	 */
	private static ArrayList<DownloadThread> queryThreads(String selection, String[] selectionArgs, String sortOrder) {
		Cursor cursor = null;
		ArrayList<DownloadThread> downloadInfoList = new ArrayList<DownloadThread>();
		try {
			cursor = context.getContentResolver().query(DownThreadColumns.CONTENT_URI, DownThreadColumns.PROJECTION, selection,
					selectionArgs, sortOrder);
			while (cursor != null && cursor.moveToNext()) {
				// Indexes follow DownThreadColumns.PROJECTION: thread_id, start_pos, end_pos,
				// complete, url.
				int threadId = cursor.getInt(0);
				int startPos = cursor.getInt(1);
				int endPos = cursor.getInt(2);
				int complete = cursor.getInt(3);
				String url = cursor.getString(4);
				downloadInfoList.add(new DownloadThread(threadId, startPos, endPos, complete, url));
			}
		} catch (Exception e) {
			Log.e(TAG, "getEntryByDatabase", e);
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return downloadInfoList;
	}

	/**
	 * 获取下载线程列表。
	 * <p>
	 * <strong>注意是耗时操作，不适合在UI线程中直接使用。</strong>
	 * </p>
	 * 
	 * @param url
	 *            下载文件网络地址。
	 */
	public static List<DownloadThread> getThreads(String url) {
		String selection = DownThreadColumns.URL + " = ? ";
		String[] selectionArgs = { url };
		String sortOrder = DownThreadColumns.THREAD_ID;
		return queryThreads(selection, selectionArgs, sortOrder);
	}

	/**
	 * 保存下载的线程列表。
	 * 
	 * @param infos
	 *            要下载的线程列表。
	 */
	public static void saveThreads(List<DownloadThread> infos) {
		// Each entry runs its own lookup and upsert. A null resolver skips that entry, and an
		// exception for one entry is logged without stopping the rest.
		for (int i = 0; i < infos.size(); i++) {
			DownloadThread info = infos.get(i);
			String selection = DownThreadColumns.URL + " = ? AND " + DownThreadColumns.THREAD_ID + " = ? ";
			String selectionArgs[] = { info.url, String.valueOf(info.threadId) };
			String projection[] = { DownThreadColumns._ID };
			Cursor downloadInfoCursor = null;
			try {
				ContentResolver resolver = context.getContentResolver();
				if (resolver == null)
					continue;
				downloadInfoCursor = resolver.query(DownThreadColumns.CONTENT_URI, projection, selection, selectionArgs, null);
				ContentValues values = new ContentValues();
				values.put(DownThreadColumns.THREAD_ID, info.threadId);
				values.put(DownThreadColumns.START_POS, info.startPos);
				values.put(DownThreadColumns.END_POS, info.endPos);
				values.put(DownThreadColumns.COMPLETE, info.complete);
				values.put(DownThreadColumns.URL, info.url);
				if (downloadInfoCursor != null && downloadInfoCursor.moveToFirst()) {
					resolver.update(DownThreadColumns.CONTENT_URI, values, selection, selectionArgs);
				} else {
					resolver.insert(DownThreadColumns.CONTENT_URI, values);
				}
			} catch (Exception e) {
				Log.e(TAG, "Save downinfo entry fail : " + e.toString());
			} finally {
				if (downloadInfoCursor != null) {
					downloadInfoCursor.close();
					downloadInfoCursor = null;
				}
			}
		}
	}

	/**
	 * 判断数据库中是否有该地址的下载信息
	 * 
	 * @param url
	 *            文件网络地址。
	 * @return 是否有该文件的下载信息。
	 */
	public static boolean hasDownloadInfo(String url) {
		// Returns true when at least one down_info row has this URL; a query failure is logged and
		// returns false.
		String selection = DownInfoColumns.URL + " = ? ";
		String selectionArgs[] = { url };
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(DownInfoColumns.CONTENT_URI, DownInfoColumns.PROJECTION, selection.toString(),
					selectionArgs, null);
			int count = 0;
			if (cursor != null && cursor.moveToNext())
				count = cursor.getCount();
			return count > 0;
		} catch (Exception e) {
			Log.e(TAG, "isHasDownInfo", e);
		} finally {
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
		}
		return false;
	}

}
