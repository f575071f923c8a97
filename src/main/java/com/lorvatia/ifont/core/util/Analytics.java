/*
 * A static facade over f: every screen and event call goes through here. trackEvent sends an empty
 * label, so it records the same as trackEventWithLabel with "".
 */
package com.lorvatia.ifont.core.util;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class Analytics {

   public static void trackActivity(Activity activity) {
    	MobclickAgent.onResume(activity);
    }
    
    public static void untrackActivity(Activity activity) {
    	MobclickAgent.onPause(activity);
    }

    public static void trackEvent(Context context, String event) {
    	MobclickAgent.onEvent(context, event, "");
    }
    
    public static void trackEventWithLabel(Context context, String event, String label) {
    	MobclickAgent.onEvent(context, event, label);
    }
    
    
}
