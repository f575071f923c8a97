/*
 * ActivityAction that, when run, calls FontNavigator.applyRootFont with the stored activity; the
 * cast only widens FragmentActivity to Activity.
 */
package com.lorvatia.ifont;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.lorvatia.ifont.core.FontNavigator;

final class ShareAppAction implements ActivityAction {

	final FragmentActivity activity;

	ShareAppAction(FragmentActivity _activity) {
		activity = _activity;
	}

	@Override
	public final void run() {
		FontNavigator.applyRootFont((Activity) activity);
	}

}
