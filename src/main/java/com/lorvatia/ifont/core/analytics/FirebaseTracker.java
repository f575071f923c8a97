/*
 * Tracker that sends only value-carrying events to Firebase Analytics; the lifecycle and
 * plain-event callbacks do nothing.
 */
package com.lorvatia.ifont.core.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseTracker implements Tracker{
    private FirebaseAnalytics analytics;

    public FirebaseTracker(Context ctx){
        this.analytics = FirebaseAnalytics.getInstance(ctx);
    }

    @Override
    public void onResume(Activity activity) {

    }

    /**
     * AnalyticsManager.onEvent calls onEventWithValue instead, so plain events still reach
     * Firebase through that path.
     */
    @Override
    public void onEvent(Context context, String eventName) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onEventWithValue(Context context, String eventName, String value) {
        Bundle data = new Bundle();
        data.putString("value",value);
        analytics.logEvent(eventName,data);
    }
}
