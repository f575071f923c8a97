/*
 * Passes analytics callbacks on to every registered Tracker, in the order they were added. A
 * lazily created shared instance holds the tracker list. onEvent forwards through each tracker's
 * onEventWithValue with an empty value. onChannelEvent sends the channel string as the event name.
 */
package com.lorvatia.ifont.core.analytics;

import android.app.Activity;
import android.content.Context;

import com.lorvatia.ifont.util.MarketLauncher;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsManager {
	private static AnalyticsManager instance;
	private List<Tracker> trackers = new ArrayList<Tracker>();

	public static AnalyticsManager getInstance() {
		if (instance == null)
			instance = new AnalyticsManager();
		return instance;
	}

	public void addListener(Tracker tracker) {
		trackers.add(tracker);
	}

	public void onResume(Activity ctx) {
		for (Tracker tracker : trackers) {
			tracker.onResume(ctx);
		}
	}

	public void onPause(Activity ctx) {
		for (Tracker tracker : trackers) {
			tracker.onPause(ctx);
		}
	}

	public void onEvent(Context ctx, String eventName) {
		for (Tracker tracker : trackers) {
			tracker.onEventWithValue(ctx, eventName, "");
		}
	}

	public void onEventWithValue(Context ctx, String eventName, String value) {
		for (Tracker tracker : trackers) {
			tracker.onEventWithValue(ctx, eventName, value);
		}
	}

	public void onChannelEvent(Context ctx) {
		for (Tracker tracker : trackers) {
			// Each tracker's exception is caught, so one failing tracker or channel lookup does
			// not stop the remaining trackers.
			try {
				tracker.onEvent(ctx, MarketLauncher.getChannel(ctx));
			} catch (Exception e) {
			}
		}
	}
}
