/*
 * Callback contract each analytics backend implements; AnalyticsManager calls it for activity
 * resume and pause and for named events, with or without a string value.
 */
package com.lorvatia.ifont.core.analytics;

import android.app.Activity;
import android.content.Context;

public abstract interface Tracker {
	public abstract void onResume(Activity activity);
	public abstract void onPause(Activity activity);
	public abstract void onEvent(Context context, String eventName);
	public abstract void onEventWithValue(Context context, String eventName, String value);
}
