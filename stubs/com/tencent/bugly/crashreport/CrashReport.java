/*
 * Stand-in for Tencent Bugly's crash reporting (a crash-report service, not rebuilt here): the one
 * call the app makes. It only logs that crash reporting is off.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i("CrashReport", "crash reporting is not part of this build");
    }
}
