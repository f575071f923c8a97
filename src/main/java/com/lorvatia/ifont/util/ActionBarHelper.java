/*
 * Holds the activity whose action bar a screen sets up, and tells the platform release it runs on.
 */
package com.lorvatia.ifont.util;

import android.app.Activity;
import android.os.Build;

public class ActionBarHelper {

    private final Activity activity;

    private ActionBarHelper(Activity activity) {
        this.activity = activity;
    }

    public static ActionBarHelper newInstance(Activity activity) {
        return new ActionBarHelper(activity);
    }

    public static boolean isLollipop() {
        return Build.VERSION.SDK_INT >= 21;
    }
}
