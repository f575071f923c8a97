/*
 * Names the down_info table, its URI, MIME type and columns for callers of the provider. LIST_PATH
 * equals the table name, which is the path the provider's matcher registers as code 200.
 */
package com.lorvatia.download.provider;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

public final class DownInfoContract implements BaseColumns {
	public static final String TABLE_NAME = "down_info";
	public static final Uri CONTENT_URI = Uri.withAppendedPath(DownInfoAuthority.BASE_URI, TABLE_NAME);
	public static final String LIST_PATH = TABLE_NAME;
	public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + DownInfoProvider.AUTHORITY + "." + TABLE_NAME;

	/**
	 * The downloaded size of the file
	 */
	public static final String COMPLETE = "complete";
	/**
	 * The total size of the file
	 */
	public static final String FILE_SIZE = "file_size";

	/**
	 * The URL of the downloaded file
	 */
	public static final String URL = "url";

	/**
	 * Order matters: DownInfoDao reads these columns by index 0, 1 and 2 in exactly this order.
	 */
	public static final String[] PROJECTION = new String[] {
			COMPLETE,
			FILE_SIZE,
			URL
	};






}
