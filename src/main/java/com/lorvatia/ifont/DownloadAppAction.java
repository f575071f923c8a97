/*
 * Action bound to an activity and an AppInfo. When run, it records an analytics event and starts
 * downloading the app's file, saved as the app name plus ".apk". Nothing happens when the URL is
 * null or empty.
 */
package com.lorvatia.ifont;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.lorvatia.download.service.DownloadHelper;
import com.lorvatia.ifont.beans.AppInfo;
import com.lorvatia.ifont.core.AnalyticsHelper;

final class DownloadAppAction implements ActivityAction {

	final FragmentActivity activity;
	final AppInfo appInfo;

	DownloadAppAction(FragmentActivity _activity, AppInfo _appInfo) {
		activity = _activity;
		appInfo = _appInfo;
	}

	@Override
	public final void run() {
		final FragmentActivity activity = this.activity;
		final AppInfo appInfo = this.appInfo;
		final String fileUrl = appInfo.getAppUrl();
		if (!TextUtils.isEmpty(fileUrl)) {
			AnalyticsHelper.trackEvent(activity, "down_root_menu", fileUrl);
			DownloadHelper.download(activity, fileUrl, appInfo.getAppName() + ".apk");
		}
	}

}
