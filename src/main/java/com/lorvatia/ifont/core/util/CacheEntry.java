/*
 * Holds the load state and a soft typeface reference for one path; a new entry starts at 0,
 * STATE_NOT_LOADED.
 */
package com.lorvatia.ifont.core.util;

import android.graphics.Typeface;

import java.lang.ref.SoftReference;

class CacheEntry {
    static final int STATE_NOT_LOADED = 0;
    static final int STATE_QUEUED_FOR_LOADING = 1;
    static final int STATE_LOADED = 2;

    int state;

    SoftReference<Typeface> typefaceRef;
}
