/*
 * Gates logging to JLog behind a debug check. Each message gets a "tag: " prefix and is written
 * only when the "iFont" tag is loggable at DEBUG or the settings store reports development mode.
 */
package com.lorvatia.ifont.util;

import android.util.Log;

import com.jiongbull.jlog.JLog;
import com.lorvatia.ifont.preference.SettingsStore;

import java.text.SimpleDateFormat;

public class AppLog {

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    /**
     * Evaluated on every log call, so changing the system log level or the development setting
     * takes effect without a restart.
     */
    public static boolean isDebugEnabled() {

        return Log.isLoggable("iFont", Log.DEBUG)
                || SettingsStore.getInstance().isDevelopment();
    }

    public static void logVerbose(String tag, String msg) {
        if (isDebugEnabled()) {
            JLog.v(tag + ": " + msg);

        }
    }

    public static void logDebug(String tag, String msg) {
        if (isDebugEnabled()) {
            JLog.d(tag + ": " + msg);

        }
    }

    public static void logError(String tag, String msg) {
        if (isDebugEnabled()) {
            JLog.e(tag + ": " + msg);

        }
    }
}
