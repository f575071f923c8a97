/*
 * Names for the down_thread table and its columns, plus its content URI and MIME type.
 * PROJECTION's order (thread_id, start_pos, end_pos, complete, url) fixes the positions
 * DownloadDao reads, so reordering it changes what each index returns.
 */
package com.lorvatia.download.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public final class DownThreadColumns implements BaseColumns {
	public final static String TABLE_NAME = "down_thread";
	public final static String THREAD_ID = "thread_id";
	public final static String START_POS = "start_pos";
	public final static String END_POS = "end_pos";
	public final static String COMPLETE = "complete";
	public final static String URL = "url";

	public final static Uri CONTENT_URI = Uri.withAppendedPath(ProviderUri.BASE_URI, TABLE_NAME);

	public static final String CONTENT_TYPE = "vnd.android.cursor.dir/" + DownInfoProvider.AUTHORITY + "." + TABLE_NAME;

	public static final String[] PROJECTION = { THREAD_ID, START_POS, END_POS, COMPLETE, URL };
}
