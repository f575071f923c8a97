/*
 * Binds an AppCompatActivity to a Handler created on the calling thread's looper, and offers
 * static checks of the running API level.
 */
package com.lorvatia.ifont.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

@TargetApi(21)
public class CompatHelper {

    protected AppCompatActivity activity;

    /**
     * new Handler() attaches to the looper of the thread that calls create, so create must run on
     * a thread with a looper, such as the main thread.
     */
    private Handler handler = new Handler();

    private static final int[] checkedStateSet = new int[]
            {
                    android.R.attr.state_checked
            };

    private static final int[] emptyStateSet = new int[]
            {
            };

    /**
     * The constructor is private, so the static create method is the only way to get an instance.
     */
    private CompatHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    public static CompatHelper create(AppCompatActivity activity) {
        return new CompatHelper(activity);
    }


    public static boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

}
