/*
 * Reads and writes download progress through the content resolver, using the down_info and
 * down_thread URIs, and turns cursor rows into DownloadInfo and DownloadThread objects. One shared
 * instance is returned, and each getInstance call replaces the static context every method uses,
 * so getInstance must come before any other call. Every operation catches exceptions and logs
 * them, returning 0, null, false or an empty list instead. Saves are upserts keyed by url, and
 * thread saves by thread_id and url.
 * Updating a thread's complete value lets the provider's trigger refresh the matching down_info
 * total.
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

public class DownInfoDao {
	private static final String TAG = DownInfoDao.class.getSimpleName();
	private static volatile DownInfoDao sInstance;
	private static volatile Context sContext;

	/**
	 * Creates the instance on the first call only. The context, however, is overwritten on every
	 * call, even when the instance already exists.
	 */
	public static DownInfoDao getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new DownInfoDao();
		}
		sContext = context;
		return sInstance;
	}

	/**
	 * Updates down_thread rows only, and returns 0 when the resolver is null or the update throws.
	 */
	private int updateRows(ContentValues values, String selection, String[] selectionArgs) {
		int rows = 0;
		try {
			ContentResolver resolver = sContext.getContentResolver();
			if (resolver != null) {
				rows = resolver.update(DownThreadContract.CONTENT_URI, values, selection, selectionArgs);
			}
		} catch (Exception e) {
			Log.e(TAG, "Save downinfo entry fail : " + e.toString());
		}
		return rows;
	}

	private void saveDownloadInfoRows(DownloadInfo info, String selection, String[] selectionArgs) {
		ContentResolver resolver;
		// Fetches only _id, because the cursor just tests whether a matching row exists.
		String[] projection = new String[] { DownInfoContract._ID };
		Cursor cursor = null;
		try {
			resolver = sContext.getContentResolver();
			if (resolver == null) {
				return;
			}
			cursor = resolver.query(DownInfoContract.CONTENT_URI, projection, selection, selectionArgs, null);
			ContentValues values = new ContentValues();
			values.put(DownInfoContract.COMPLETE, info.getCompleteSize());
			values.put(DownInfoContract.FILE_SIZE, info.getFileSize());
			values.put(DownInfoContract.URL, info.getUrl());
			// If a matching row exists, every row matching the selection is updated; if there is
			// none, or the cursor is null, a new row is inserted. Repeated saves for one url
			// therefore update the row instead of adding more.
			if (cursor != null && cursor.moveToFirst()) {
				resolver.update(DownInfoContract.CONTENT_URI, values, selection, selectionArgs);
			} else {
				resolver.insert(DownInfoContract.CONTENT_URI, values);
			}
		} catch (Exception e) {
			Log.e(TAG, "Save downinfo entry fail : " + e.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	private void saveDownloadThreadRows(DownloadThread thread, String selection, String[] selectionArgs) {
		ContentResolver resolver;
		String[] projection = new String[] { DownThreadContract._ID };
		Cursor cursor = null;
		try {
			resolver = sContext.getContentResolver();
			if (resolver == null) {
				return;
			}
			cursor = resolver.query(DownThreadContract.CONTENT_URI, projection, selection, selectionArgs, null);
			ContentValues values = new ContentValues();
			values.put(DownThreadContract.THREAD_ID, thread.getThreadId());
			values.put(DownThreadContract.START_POS, thread.getStartPos());
			values.put(DownThreadContract.END_POS, thread.getEndPos());
			values.put(DownThreadContract.COMPLETE, thread.getCompleteSize());
			values.put(DownThreadContract.URL, thread.getUrl());
			if (cursor != null && cursor.moveToFirst()) {
				resolver.update(DownThreadContract.CONTENT_URI, values, selection, selectionArgs);
			} else {
				resolver.insert(DownThreadContract.CONTENT_URI, values);
			}
		} catch (Exception e) {
			Log.e(TAG, "Save downinfo entry fail : " + e.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	public ArrayList<DownloadThread> queryThreads(String selection, String[] selectionArgs, String sortOrder) {
		ArrayList<DownloadThread> mDownloads = new ArrayList<DownloadThread>();
		Cursor cursor = null;
		try {
			ContentResolver resolver = sContext.getContentResolver();
			cursor = resolver.query(DownThreadContract.CONTENT_URI, DownThreadContract.PROJECTION, selection, selectionArgs, sortOrder);
			while (cursor != null && cursor.moveToNext()) {
				// Reads columns by index, so they follow DownThreadContract.PROJECTION order:
				// thread_id, start_pos, end_pos, complete, url. thread_id is stored as TEXT but
				// read back as an int.
				int threadId = cursor.getInt(0);
				int startPos = cursor.getInt(1);
				int endPos = cursor.getInt(2);
				int complete = cursor.getInt(3);
				String infoUrl = cursor.getString(4);
				mDownloads.add(new DownloadThread(threadId, startPos, endPos, complete, infoUrl));
			}
		} catch (Exception e) {
			Log.e(TAG, "getEntryByDatabase", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return mDownloads;
	}

	public void updateThreadComplete(int threadId, int complete, String fileUrl) {
		// Passes threadId as a string to compare with the TEXT thread_id column. After the update,
		// the provider's trigger re-sums complete into this url's down_info row.
		String[] selectionArgs = new String[] { "" + threadId, fileUrl };
		ContentValues values = new ContentValues();
		values.put(DownThreadContract.COMPLETE, complete);
		updateRows(values, "thread_id = ? and url = ?", selectionArgs);
	}

	public void saveDownloadInfo(DownloadInfo info) {
		saveDownloadInfoRows(info, DownInfoContract.URL + " = ? ", new String[] { info.getUrl() });
	}

	public void saveDownloadThread(DownloadThread thread) {
		saveDownloadThreadRows(thread, DownThreadContract.THREAD_ID + " = ? and " + DownThreadContract.URL + " = ? ",
				new String[] { "" + thread.getThreadId(), thread.getUrl() });
	}

	/**
	 * Saves each thread in turn, and each call runs its own query and then its own update or
	 * insert.
	 */
	public void saveDownloadThreads(List<DownloadThread> lists) {
		for(DownloadThread t : lists) {
			saveDownloadThread(t);
		}
	}

	public boolean hasDownloadInfo(String fileUrl) {
		StringBuilder selection = new StringBuilder();
		selection.append(DownInfoContract.URL + " = ? ");
		String[] selectionArgs = new String[] { fileUrl };
		Cursor cursor = null;
		int count = 0;
		try {
			ContentResolver resolver = sContext.getContentResolver();
			cursor = resolver.query(DownInfoContract.CONTENT_URI, DownInfoContract.PROJECTION, selection.toString(), selectionArgs, null);
			// moveToNext only checks that at least one row exists; getCount then gives the total
			// number of matches.
			if (cursor != null && cursor.moveToNext()) {
				count = cursor.getCount();
			}
		} catch (Exception e) {
			Log.e(TAG, "isHasDownInfo", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return count > 0;
	}

	public DownloadInfo queryDownloadInfo(String selection, String[] selectionArgs, String sortOrder) {
		Cursor cursor = null;
		DownloadInfo info = null;
		try {
			ContentResolver resolver = sContext.getContentResolver();
			cursor = resolver.query(DownInfoContract.CONTENT_URI, DownInfoContract.PROJECTION, selection, selectionArgs, sortOrder);
			// Reads only the first matching row, with indexes following
			// DownInfoContract.PROJECTION: complete, file_size, url. Returns null when nothing
			// matches or the query fails.
			if (cursor != null && cursor.moveToNext()) {
				int completeSize = cursor.getInt(0);
				int fileSize = cursor.getInt(1);
				String downUrl = cursor.getString(2);
				info = new DownloadInfo(completeSize, fileSize, downUrl);
			}
		} catch (Exception e) {
			Log.e(TAG, "getDownloadInfoFromDb", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return info;
	}

	public List<DownloadThread> queryThreadsByUrl(String fileUrl) {
		StringBuilder selection = new StringBuilder();
		selection.append(DownThreadContract.URL + " = ? ");
		String[] selectionArgs = new String[] { fileUrl };
		// Sorts by thread_id, a TEXT column, so rows are ordered by string comparison.
		return queryThreads(selection.toString(), selectionArgs, DownThreadContract.THREAD_ID);
	}

	public DownloadInfo queryDownloadInfoByUrl(String fileUrl) {
		StringBuilder selection = new StringBuilder();
		selection.append(DownInfoContract.URL + " = ? ");
		String[] selectionArgs = new String[] { fileUrl };
		return queryDownloadInfo(selection.toString(), selectionArgs, null);
	}

	public void deleteDownloadInfo(String fileUrl) {
		StringBuilder selection = new StringBuilder();
		selection.append(DownInfoContract.URL + " = ?");
		String[] selectionArgs = new String[] { fileUrl };
		try {
			ContentResolver resolver = sContext.getContentResolver();
			int row = resolver.delete(DownInfoContract.CONTENT_URI, selection.toString(), selectionArgs);
			// Removes thread rows only when a down_info row was actually deleted. A url that has
			// thread rows but no info row keeps its thread rows.
			if (row > 0) {
				deleteDownThreads(fileUrl);
			}
		} catch (Exception e) {
			Log.e(TAG, "Delete down fail : " + e.toString());
		}
	}

	public void deleteDownThreads(String fileUrl) {
		StringBuilder selection = new StringBuilder();
		selection.append(DownThreadContract.URL + " = ?");
		String[] selectionArgs = new String[] { fileUrl };
		try {
			ContentResolver resolver = sContext.getContentResolver();
			// Removes all thread rows for the url; any failure is only logged.
			resolver.delete(DownThreadContract.CONTENT_URI, selection.toString(), selectionArgs);
		} catch (Exception e) {
			Log.e(TAG, "Delete downinfo fail : " + e.toString());
		}
	}

}
