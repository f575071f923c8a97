/*
 * Stand-in for AdMob's SDK start-up (an ad service, not rebuilt here): nothing to start.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
