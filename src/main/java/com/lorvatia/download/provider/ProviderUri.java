/*
 * Root content URI for the provider's authority; the column classes append their table names to
 * it.
 */
package com.lorvatia.download.provider;

import android.net.Uri;

public final class ProviderUri {
	public final static Uri BASE_URI = Uri.parse("content://" + DownInfoProvider.AUTHORITY);
}
