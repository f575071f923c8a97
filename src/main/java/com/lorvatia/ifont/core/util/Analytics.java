/*
 * A static facade over f: every screen and event call goes through here. trackEvent sends an empty
 * label, so it records the same as trackEventWithLabel with "".
 */
package com.lorvatia.ifont.core.util;

import android.app.Activity;
import android.content.Context;

import com.a.b.f;

public class Analytics {

   public static void trackActivity(Activity activity) {
    	f.b(activity);
    }
    
    public static void untrackActivity(Activity activity) {
    	f.a(activity);
    }

    public static void trackEvent(Context context, String event) {
    	f.a(context, event, "");
    }
    
    public static void trackEventWithLabel(Context context, String event, String label) {
    	f.a(context, event, label);
    }
    
    
}
