/*
 * Names for the down_info table and its columns, plus its content URI and MIME type. PROJECTION's
 * order (complete, file_size, url) is the index order DownloadDao reads by position.
 */
package com.lorvatia.download.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public final class DownInfoColumns implements BaseColumns {

	public final static String TABLE_NAME = "down_info";
	public final static String COMPLETE = "complete";
	public final static String FILE_SIZE = "file_size";
	public final static String URL = "url";

	public final static Uri CONTENT_URI = Uri.withAppendedPath(ProviderUri.BASE_URI, TABLE_NAME);

	public final static String CONTENT_TYPE = "vnd.android.cursor.dir/" + DownInfoProvider.AUTHORITY + "." + TABLE_NAME;

	public final static String[] PROJECTION = { COMPLETE, FILE_SIZE, URL };
}
