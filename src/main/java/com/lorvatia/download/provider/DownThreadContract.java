/*
 * Constants for the down_thread table: content URI, the matcher path for code 100, the directory
 * MIME type and column names. Each row stores one thread's start and end positions and completed
 * size for a url.
 */
package com.lorvatia.download.provider;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

public final class DownThreadContract implements BaseColumns {
	public static final String TABLE_NAME = "down_thread";
	public static final Uri CONTENT_URI = Uri.withAppendedPath(DownInfoAuthority.BASE_URI, TABLE_NAME);
	public static final String LIST_PATH = TABLE_NAME;
	public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + DownInfoProvider.AUTHORITY + "." + TABLE_NAME;

	/**
	 * The thread id in the downloaded file
	 */
	public static final String THREAD_ID = "thread_id";
	/**
	 * The downloaded file of start position
	 */
	public static final String START_POS = "start_pos";

	/**
	 * The downloaded file of end position
	 */
	public static final String END_POS = "end_pos";

	/**
	 * The downloaded file of compeleted size
	 */
	public static final String COMPLETE = "complete";

	/**
	 * The URL of the downloaded file
	 */
	public static final String URL = "url";

	/**
	 * DownInfoDao.queryThreads reads these by index, so reordering them changes which value lands
	 * in each DownloadThread field.
	 */
	public static final String[] PROJECTION = new String[] {
			THREAD_ID,
			START_POS,
			END_POS,
			COMPLETE,
			URL
	};

}
