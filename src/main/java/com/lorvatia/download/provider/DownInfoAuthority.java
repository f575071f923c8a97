package com.lorvatia.download.provider;

import android.content.ContentResolver;
import android.net.Uri;

public final class DownInfoAuthority {
    public static final Uri BASE_URI = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + DownInfoProvider.AUTHORITY);

}
