/*
 * Stand-in for the JLog logging library (com.jiongbull.jlog), which no registry serves: the three
 * levels the app calls, written to the Android log.
 */
package com.jiongbull.jlog;

import android.util.Log;

public class JLog {

    private static final String TAG = "JLog";

    public static void v(String msg) {
        Log.v(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
