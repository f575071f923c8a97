/*
 * Runs device detection on a background thread and writes the results into the shared
 * IfontApplication object. It first asks the app to check its donate status, then sorts the device
 * into an integer type. It then probes the current system Configuration for a FlipFont field and
 * sets the cache flag from the ad switch. Last, it initialises analytics and the image loader.
 * Nothing is done before or after the background work, so later readers of deviceType,
 * fontSupported and enableCache depend on this task having finished.
 */
package com.lorvatia.ifont;

import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.lorvatia.ifont.core.AppUtils;
import com.lorvatia.ifont.download.AdSwitch;
import com.lorvatia.ifont.util.system.SystemHelper;

import java.util.HashMap;
import java.util.Map;

final class DeviceDetectTask extends AsyncTask<Void, Void, Void> {

	final IfontApplication app;
	private Context context;

	public DeviceDetectTask(IfontApplication _application, Context _context) {
		this.app = _application;
		this.context = _context;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Caching stays on unless the ad switch turns out to be disabled below.
		boolean cacheEnabled = true;
		app.checkDonateStatus();
		int type;
		// Checks run in a fixed order and the first hit wins: the first theme-manager package
		// gives 8, the second gives 9, and com.android.thememanager gives 3; after that come the
		// ro.semc.* properties, then the brand strings, and break detect skips everything after a
		// match.
		detect: {
			if (AppUtils.isPackageInstalled(context, "com.huawei.android.thememanager")) {
				type = 8;
			} else if (AppUtils.isPackageInstalled(context, "com.baidu.thememanager.ui")) {
				type = 9;
			} else if (AppUtils.isPackageInstalled(context, "com.android.thememanager")) {
				type = 3;
			} else {
				SystemHelper.getSystemProperty("ro.build.PDA");
				SystemHelper.getSystemProperty("ro.build.hidden_ver");
				SystemHelper.getSystemProperty("ro.build.changelist");
				String semcModel = SystemHelper.getSystemProperty("ro.semc.product.model");
				String semcTypeId = SystemHelper.getSystemProperty("ro.semc.ms_type_id");
				String semcVersion = SystemHelper.getSystemProperty("ro.semc.version.fs");
				String semcName = SystemHelper.getSystemProperty("ro.semc.product.name");
				String semcDevice = SystemHelper.getSystemProperty("ro.semc.product.device");
				// A non-empty value for any of the five ro.semc.* properties sets type 2 without
				// looking at the brand, manufacturer or host strings.
				if (TextUtils.isEmpty(semcModel) && TextUtils.isEmpty(semcTypeId) && TextUtils.isEmpty(semcVersion)
						&& TextUtils.isEmpty(semcName) && TextUtils.isEmpty(semcDevice)) {
					Map<String, String> properties = new HashMap<String, String>();
					properties.put("ro.product.brand", SystemHelper.getSystemProperty("ro.product.brand"));
					properties.put("ro.product.manufacturer", SystemHelper.getSystemProperty("ro.product.manufacturer"));
					properties.put("ro.build.host", SystemHelper.getSystemProperty("ro.build.host"));
					// HashMap iteration order is unspecified, so the key whose value decides the
					// type is not fixed. Within one value the substring tests run in the order
					// that yields 1, 2, 4, 7, then 0. Each value is upper-cased first, so the
					// match ignores case; for example, a host string containing the HTC marker in
					// lower case still gives 7.
					for (String key : properties.keySet()) {
						String value = properties.get(key);
						if (!TextUtils.isEmpty(value)) {
							if (value.toUpperCase().indexOf("MEIZU") != -1 || value.toUpperCase().indexOf("FLYME") != -1) {
								type = 1;
								break detect;
							}
							if (value.toUpperCase().indexOf("SONY") != -1 || value.toUpperCase().indexOf("XPERIA") != -1
									|| value.toUpperCase().indexOf("SEMC") != -1
									|| value.toUpperCase().indexOf("SONY ERICSSON") != -1) {
								type = 2;
								break detect;
							}
							if (value.toUpperCase().indexOf("XIAOMI") != -1) {
								type = 4;
								break detect;
							}
							if (value.toUpperCase().indexOf("HTC") != -1) {
								type = 7;
								break detect;
							}
							if (value.toUpperCase().indexOf("SAMSUNG") != -1) {
								type = 0;
								break detect;
							}
						}
					}
					// Reached only when none of the three values contains any known vendor
					// substring; empty or null values are skipped.
					type = -1;
				} else {
					// Sony (SEMC) properties present
					type = 2;
				}
			}
		}
		app.deviceType = type;
		// fontSupported is true only when SystemHelper.getFieldValue returns non-null for the
		// FlipFont field of the Configuration fetched through ActivityManagerNative.
		app.fontSupported = SystemHelper.getFieldValue((Configuration) SystemHelper.getConfiguration(SystemHelper.getActivityManagerNative()), "FlipFont") != null;
		// When AdSwitch.isEnabled() is false, the switch is initialised and enableCache ends up
		// false for this run.
		if (!AdSwitch.isEnabled()) {
			AdSwitch.initialize();
			cacheEnabled = false;
		}
		app.enableCache = cacheEnabled;
		// Analytics and image loading are set up only after the device fields have been stored on
		// the application.
		IfontApplication.initAnalytics(context);
		IfontApplication.initImageLoader(context);
		return null;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(Void v) {
		super.onPostExecute(v);
	}

}
