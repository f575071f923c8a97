/*
 * Shows the app's preference screen and also serves as a static store for app-wide settings and
 * counters kept in the default SharedPreferences. onCreate inflates R.xml.preferences, makes this
 * activity the change listener for most list and checkbox preferences, hides some entries and
 * fills summaries from the stored values through getEntryForValue. onPreferenceChange refreshes
 * summaries, writes the font size through FontSizePrefs and sends a com.lorvatia.ifont.UPDATE_SETTING
 * broadcast carrying the changed key. The force-system-font checkbox needs a yes/no dialog, and
 * its outcome passes through onClick and onDismiss by way of the systemFontConfirmed flag. The
 * static helpers read and write keys such as down_count, apply_count and update_url, using
 * AppState.getInstance() as the context when none is passed in.
 */
package com.lorvatia.ifont;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.DialogPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.preference.compat.a.a_2;
import android.preference.compat.preference.MultiSelectListPreferenceCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import com.android.vending.a.a.r;
import com.analytics.tracker.AnalyticsTracker;
import com.lorvatia.ifont.beans.AdInfo;
import com.lorvatia.ifont.beans.BaiduPan;
import com.lorvatia.ifont.beans.UpdateInfo;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.preference.FontSizeListPreference;
import com.lorvatia.ifont.utils.AppUtils;
import com.lorvatia.ifont.utils.CommonUtils;
import com.lorvatia.ifont.utils.DeviceUtils;
import com.lorvatia.ifont.utils.FontSizePrefs;
import com.lorvatia.ifont.utils.PermissionUtils;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The activity is its own listener for dialog button clicks, dialog dismissal and preference
 * changes.
 */
@SuppressWarnings("deprecation")
public class FontSettingActivity extends PreferenceActivity implements OnClickListener, OnDismissListener, Preference.OnPreferenceChangeListener, r {

	private static final String TAG = FontSettingActivity.class.getSimpleName();

	private Preference donatePreference = null;
	private DialogPreference aboutPreference = null;
	private FontSizeListPreference fontSizePreference = null;
	private ListPreference spaceLimitPreference = null;
	private ListPreference changeModePreference = null;
	private ListPreference serverPreference = null;
	private ListPreference onlineGroupPreference = null;
	/**
	 * Removed from the screen in onCreate, yet onClick and onDismiss still set its checked state
	 * after the warning dialog.
	 */
	private CheckBoxPreference forceSystemFontPreference = null;
	private CheckBoxPreference forceEnBoldPreference = null;

	private PreferenceCategory otherCategory = null;
	private PreferenceCategory baseCategory = null;
	/**
	 * Its selectable values are filled in onCreate from getOnlineFonts.
	 */
	private MultiSelectListPreferenceCompat onlineFontPreference = null;
	
	/**
	 * Created in onCreate with this activity as both arguments, asked first in onActivityResult,
	 * and has a() called on it in onDestroy.
	 */
	com.android.vending.a.a.m iabUtil;
	/**
	 * Reset to false on each click of the force-system-font checkbox and set true only by the
	 * dialog's positive button, so onDismiss can undo the check when the dialog closes any other
	 * way.
	 */
	private boolean systemFontConfirmed;
	/**
	 * The force-system-font warning currently shown, so onDismiss ignores other alerts.
	 */
	private DialogInterface systemFontDialog;
	/**
	 * Set once the online group changes; onBackPressed turns it into RESULT_OK for the caller.
	 */
	private boolean groupChanged = false;

	@Override
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each findPreference below is cast to a fixed type and most results are used without null
		// checks, so every key must exist in R.xml.preferences with a matching preference class.
		addPreferencesFromResource(R.xml.preferences);
		baseCategory = (PreferenceCategory) findPreference(getString(R.string.pref_base_key));
		otherCategory = (PreferenceCategory) findPreference(getString(R.string.pref_other_key));
		
		iabUtil = new com.android.vending.a.a.m(this,this);

		// An empty edition title falls back to free_title, so the about text always has a title in
		// that position.
		String specTitle = AppState.getInstance().getEditionTitle();
		if (TextUtils.isEmpty(specTitle)) {
			specTitle = getString(R.string.free_title);
		}
		String dialogMsg = getString(R.string.about_text, getString(R.string.app_name), AppUtils.getVersionName(this), specTitle,
				getString(R.string.copyright_text));

		aboutPreference = (DialogPreference) findPreference(getString(R.string.pref_about_key));
		aboutPreference.setDialogTitle(getString(R.string.app_name));
		aboutPreference.setDialogMessage(dialogMsg);
		
		donatePreference = findPreference(getString(R.string.pref_donate_key));
		if (donatePreference != null) {
			donatePreference.setOnPreferenceClickListener(new DonateClickListener(this));
		}

		if (!AppState.getInstance().isDonateEnabled()) {
			otherCategory.removePreference(donatePreference);
		}

		spaceLimitPreference = (ListPreference) findPreference(getString(R.string.pref_font_space_limit));
		spaceLimitPreference.setOnPreferenceChangeListener(this);

		changeModePreference = (ListPreference) findPreference(getString(R.string.pref_font_change_mode));
		changeModePreference.setOnPreferenceChangeListener(this);

		fontSizePreference = (FontSizeListPreference) findPreference(getString(R.string.pref_font_size));
		fontSizePreference.setOnPreferenceChangeListener(this);
		// Font size keeps its listener and summary but is taken off the base category, so it does
		// not appear on this screen.
		baseCategory.removePreference(fontSizePreference);

		serverPreference = (ListPreference) findPreference(getString(R.string.pref_server));
		serverPreference.setOnPreferenceChangeListener(this);

		onlineFontPreference = (MultiSelectListPreferenceCompat) findPreference(getString(R.string.pref_online_font));
		onlineFontPreference.setOnPreferenceChangeListener(this);
		// Passes the set from getOnlineFonts, which starts from the resource defaults, to the
		// multi-select preference.
		onlineFontPreference.a(getOnlineFonts(this));

		onlineGroupPreference = (ListPreference) findPreference(getString(R.string.pref_online_group));
		onlineGroupPreference.setOnPreferenceChangeListener(this);
		
		forceSystemFontPreference = (CheckBoxPreference) findPreference(getString(R.string.pref_force_system_font));
		baseCategory.removePreference(forceSystemFontPreference);

		forceEnBoldPreference = (CheckBoxPreference) findPreference(getString(R.string.pref_force_en_bold));
		forceEnBoldPreference.setOnPreferenceChangeListener(this);
		// Where DeviceUtils reports English bold as unsupported, the option is hidden, though its
		// change listener stays attached.
		if (DeviceUtils.isEnBoldUnsupported()) {
			baseCategory.removePreference(forceEnBoldPreference);
		}
		// Summaries are set here once from the stored values; after that, onPreferenceChange keeps
		// them current.
		String changeMode = changeModePreference.getValue();
		changeModePreference.setSummary(getEntryForValue(R.array.entryvalues_change_mode, R.array.entries_change_mode, changeMode));
		String spaceLimit = spaceLimitPreference.getValue();
		spaceLimitPreference.setSummary(getEntryForValue(R.array.entryvalues_space_limit, R.array.entries_space_limit, spaceLimit));
		updateFontSizeSummary(fontSizePreference);
		String server = serverPreference.getValue();
		serverPreference.setSummary(getEntryForValue(R.array.entryvalues_server, R.array.entries_server, server));

		// A cache color hint of 0 is transparent, which stops the list from painting a solid
		// background while it scrolls.
		getListView().setCacheColorHint(0);
		setTitle(R.string.setting);
	}

	@Override
	public void onBackPressed() {
		// the result has to be set before the activity finishes
		if (groupChanged)
			setResult(Activity.RESULT_OK);
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Calls a() on the helper built in onCreate once the activity is destroyed.
		iabUtil.a();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsTracker.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsTracker.onResume(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Logs every result before dispatch; a null data intent prints as null in the
		// concatenation.
		Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        if (!iabUtil.a(requestCode,resultCode, data)) {
            // not handled by in-app billing, so pass it on
            super.onActivityResult(requestCode, resultCode, data);
        }
        else {
            Log.d(TAG, "onActivityResult handled by IABUtil.");
        }
	}

	/**
	 * Handles both buttons of the force-system-font warning: yes records the confirmation, checks
	 * the box and broadcasts the key, while any other button unchecks it and sends no broadcast.
	 */
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			systemFontConfirmed = true;
			forceSystemFontPreference.setChecked(true);
			sendSettingUpdate(getString(R.string.pref_force_system_font));
		} else {
			forceSystemFontPreference.setChecked(false);
		}
	}

	/**
	 * Runs on every close, including back or a touch outside, and also after onClick, so an
	 * unconfirmed dialog always leaves the box unchecked.
	 */
	public void onDismiss(DialogInterface dialog) {
		if (dialog == systemFontDialog && !systemFontConfirmed) {
			forceSystemFontPreference.setChecked(false);
		}
	}

	/**
	 * The home item calls finish() directly and skips onBackPressed, so no RESULT_OK is set here
	 * even when the group changed.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	/**
	 * Returns true for each key it handles, which lets the preference persist newValue; any other
	 * key returns false, and the platform then discards the change.
	 */
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		boolean retVal = true;
		String key = preference.getKey();
		// Every change is reported before it is applied, including a change this method then
		// rejects.
		AnalyticsTracker.onEvent(this, "changePreference", "title:" + preference.getTitle() + " value:" + newValue);
		if (key.equals(getString(R.string.pref_font_size))) {
			// newValue must parse as a float, or NumberFormatException escapes;
			// updateFontSizeSummary then reads the index back from FontSizePrefs.
			float newValue1 = Float.parseFloat(newValue.toString());
			FontSizePrefs.setFontSize(this, newValue1);
			updateFontSizeSummary((ListPreference) preference);
		} else if (key.equals(getString(R.string.pref_font_space_limit))) {
			String newValue1 = newValue.toString();
			((ListPreference) preference).setSummary(getEntryForValue(R.array.entryvalues_space_limit, R.array.entries_space_limit, newValue1));
		} else if (key.equals(getString(R.string.pref_font_change_mode))) {
			String newValue1 = newValue.toString();
			((ListPreference) preference).setSummary(getEntryForValue(R.array.entryvalues_change_mode, R.array.entries_change_mode, newValue1));
			// The broadcast is sent whichever mode is chosen and before any warning dialog
			// appears.
			sendSettingUpdate(getString(R.string.pref_font_change_mode));
			// Mode values 3, 5 and 6 each show an alert with its own positive-button listener and
			// no negative button; other values show no alert.
			if (newValue.toString().equals("3")) {
				AlertDialog dialog = new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.miui_mode))
						.setTitle(android.R.string.dialog_alert_title).setPositiveButton(android.R.string.yes, new MiuiModeClickListener(this)).show();
				dialog.setOnDismissListener(this);
			}
			if (newValue.toString().equals("5")) {
				AlertDialog dialog = new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.huawei_mode))
						.setTitle(android.R.string.dialog_alert_title).setPositiveButton(android.R.string.yes, new HuaweiModeClickListener(this)).show();
				dialog.setOnDismissListener(this);
			}
			if (newValue.toString().equals("6")) {
				AlertDialog dialog = new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.recovery_mode))
						.setTitle(android.R.string.dialog_alert_title).setPositiveButton(android.R.string.yes, new RecoveryModeClickListener(this)).show();
				dialog.setOnDismissListener(this);
			}
		} else if (key.equals(getString(R.string.pref_server))) {
			String newValue1 = newValue.toString();
			((ListPreference) preference).setSummary(getEntryForValue(R.array.entryvalues_server, R.array.entries_server, newValue1));
			sendSettingUpdate(getString(R.string.pref_server));
		} else if (key.equals(getString(R.string.pref_online_font))) {
			sendSettingUpdate(getString(R.string.pref_online_font));
		} else if (key.equals(getString(R.string.pref_force_en_bold))) {
			// Only turning the option on shows the alert; turning it off passes silently, and this
			// branch sends no broadcast.
			if (Boolean.parseBoolean(newValue.toString())) {
				new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.pref_force_en_bold_alert))
						.setTitle(android.R.string.dialog_alert_title).setPositiveButton(android.R.string.yes, new FontBoldClickListener(this)).show();
			}
		} else if (key.equals(getString(R.string.pref_online_group))) {
			String newValue1 = newValue.toString();
			// Uses the field rather than the argument, and both are the same preference because
			// this branch matched its key.
			onlineGroupPreference.setSummary(getEntryForValue(R.array.entryvalues_online_group, R.array.entries_online_group, newValue1));
			groupChanged = true;
		} else
			retVal = false;
		return retVal;
	}

	/** Called when a Preference is touched. */
	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
		boolean retVal = true;
		// By the time this runs the checkbox has already toggled, so isChecked() is the new state:
		// checking it asks for confirmation, and unchecking broadcasts at once.
		if (preference == forceSystemFontPreference) {
			systemFontConfirmed = false;
			if (forceSystemFontPreference.isChecked()) {
				AlertDialog dialog = new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.pref_force_system_font_warning))
						.setTitle(android.R.string.dialog_alert_title).setPositiveButton(android.R.string.yes, this).setNegativeButton(android.R.string.no, this)
						.show();
				systemFontDialog = dialog;
				dialog.setOnDismissListener(this);
			} else {
				sendSettingUpdate(getString(R.string.pref_force_system_font));
			}
		} else if (preference == fontSizePreference) {
			// When the device needs the check and CHANGE_CONFIGURATION is missing, AppUtils
			// handles it and the list dialog, already shown by the click, is dismissed; returning
			// true marks the click as handled.
			if (DeviceUtils.needsConfigPermissionCheck()) {
				if (!PermissionUtils.hasPermission(getPackageName(), "android.permission.CHANGE_CONFIGURATION")) {
					AppUtils.handleMissingConfigPermission(this);
					fontSizePreference.getDialog().dismiss();
					return true;
				}
			}
			retVal = super.onPreferenceTreeClick(preferenceScreen, preference);
		} else
			retVal = super.onPreferenceTreeClick(preferenceScreen, preference);
		return retVal;
	}

	/**
	 * Maps a stored value to its display label by position: the index of value in the entry-values
	 * array picks the same index in the entries array, so values {a,b,c} with value b give
	 * entries[1]. A null or unmatched value leaves the index equal to the length, which falls back
	 * to 0. The entries array must therefore be non-empty and at least as long as the values
	 * array.
	 */
	private String getEntryForValue(int resIdEntryVales, int resIdEntries, String value) {
		String[] entryValues = getResources().getStringArray(resIdEntryVales);
		int index = 0;
		for (String s : entryValues) {
			if (s.equals(value)) {
				break;
			}
			index++;
		}
		// unknown values fall back to the first entry
		if (index == entryValues.length) {
			index = 0;
		}
		String entry = getResources().getStringArray(resIdEntries)[index];
		return entry;
	}

	/**
	 * The implicit broadcast carries only the changed key under the extra key, never the new
	 * value.
	 */
	private void sendSettingUpdate(String key) {
		Intent intent = new Intent();
		intent.putExtra("key", key);
		intent.setAction("com.lorvatia.ifont.UPDATE_SETTING");
		sendBroadcast(intent);
	}

	/**
	 * Takes the index from FontSizePrefs rather than from the list's own value, selects it, and
	 * uses the same index into entries_font_size for the summary, so it must be in range for both
	 * arrays.
	 */
	private void updateFontSizeSummary(ListPreference pref) {
		int valueIndx = FontSizePrefs.getFontSizeIndex(this);
		pref.setValueIndex(valueIndx);
		pref.setSummary(getResources().getStringArray(R.array.entries_font_size)[valueIndx]);
	}

	/**
	 * Saves an update response: url and version in one commit, then one commit per ad under
	 * ad_repeat_ plus the ad id, then the refresh_token string when a BaiduPan part is present. A
	 * null ad list or null BaiduPan is skipped, and ad keys missing from the list keep their old
	 * values.
	 */
	public static void saveUpdateInfo(UpdateInfo updateInfo) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(AppState.getInstance());
		Editor ed = settings.edit();
		ed.putString("update_url", updateInfo.getUrl());
		ed.putInt("update_version", updateInfo.getVersionCode());
		ed.commit();
		List<AdInfo> adInfos = updateInfo.getAds();
		if (adInfos != null) {
			for (AdInfo info : adInfos) {
				Editor ed1 = PreferenceManager.getDefaultSharedPreferences(AppState.getInstance()).edit();
				ed1.putInt("ad_repeat_" + info.getAd(), info.getRepeat());
				ed1.commit();
			}
		}
		BaiduPan baiduPan = updateInfo.getBaiduPan();
		if (baiduPan != null) {
			if (baiduPan != null) {
				Editor ed1 = PreferenceManager.getDefaultSharedPreferences(AppState.getInstance()).edit();
				ed1.putString("refresh_token", baiduPan.getRefreshToken());
				ed1.commit();
			}
		}
	}

	/**
	 * Keeps a per-day counter: when down_date differs from today's formatted date, the old count
	 * is discarded before adding. c may be negative, and the total is clamped at zero. For
	 * example, 3 stored today plus 1 gives 4, while 3 stored on another day plus -1 gives -1,
	 * clamped to 0. down_date is always rewritten to today.
	 */
	public static void addDownloadCount(int c) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(AppState.getInstance());
		int count = settings.getInt("down_count", 0);
		String downDate = settings.getString("down_date", "");
		String dateStr = AppUtils.formatDate(new Date());
		if (!downDate.equals(dateStr)) {
			count = 0;
		}
		Editor ed = settings.edit();
		count += c;
		if (count < 0) {
			count = 0;
		}
		ed.putInt("down_count", count);
		ed.putString("down_date", dateStr);
		ed.commit();
	}

	public static void incrementDownloadCount() {
		addDownloadCount(1);
	}

	/**
	 * Returns the stored count without checking down_date, so a count from an earlier day is
	 * returned until the next addDownloadCount resets it.
	 */
	public static int getDownloadCount() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(AppState.getInstance());
		int count = settings.getInt("down_count", 0);
		return count;
	}

	/**
	 * Unlike the download count, this total never resets by day.
	 */
	public static void incrementApplyCount() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(AppState.getInstance());
		int count = settings.getInt("apply_count", 0);
		Editor ed = settings.edit();
		ed.putInt("apply_count", count + 1);
		ed.commit();
	}

	public static int getApplyCount() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(AppState.getInstance());
		int count = settings.getInt("apply_count", 0);
		return count;
	}

	/**
	 * List values are stored as strings and parsed here; an unparsable stored value or default
	 * throws NumberFormatException.
	 */
	public static float getFloatPreference(Context context, String key, String defaultValue) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		return Float.parseFloat(settings.getString(key, defaultValue));
	}

	public static int getIntPreference(Context context, String key, String defaultValue) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		return Integer.parseInt(settings.getString(key, defaultValue));
	}

	public static Boolean getBooleanPreference(Context context, String key, boolean defaultValue) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		return settings.getBoolean(key, defaultValue);
	}

	/**
	 * Boolean.parseBoolean turns any default string other than true, in any letter case, into
	 * false.
	 */
	public static boolean isShowPrevImg() {
		Context context = AppState.getInstance();
		String key = context.getString(R.string.pref_show_prev_img);
		String defaultValue = context.getString(R.string.pref_show_prev_img_default);
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, Boolean.parseBoolean(defaultValue));
	}

	public static boolean isForceEnBold(Context context) {
		String key = context.getString(R.string.pref_force_en_bold);
		String defaultValue = context.getString(R.string.pref_force_en_bold_default);
		return getBooleanPreference(context, key, Boolean.parseBoolean(defaultValue));
	}

	/**
	 * Returns the app's own URL from AppPaths when the saved update_version is below the installed
	 * version code, or when CommonUtils asks for the default; only otherwise does it return the
	 * saved update_url, which is empty if none was ever saved. With nothing saved, update_version
	 * reads as 1, so any installed version above 1 gets the AppPaths URL.
	 */
	public static String getUpdateUrl(Context context) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		int versionCode = AppUtils.getVersionCode(context, context.getPackageName());
		if (PreferenceManager.getDefaultSharedPreferences(context).getInt("update_version", 1) < versionCode) {
			return AppPaths.getAppUrl(context.getPackageName());
		} else {
			if (CommonUtils.useDefaultUpdateUrl(context)) {
				return AppPaths.getAppUrl(context.getPackageName());
			}
		}

		return settings.getString("update_url", "");
	}

	public static String getOnlineGroup(Context context) {
		String key = context.getString(R.string.pref_online_group);
		String defaultValue = context.getString(R.string.pref_online_group_default);
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
	}

	/**
	 * Builds the default set from the resource array, falling back to four built-in codes when the
	 * array is empty, then passes the preferences, the key and the defaults to a_2.a.
	 */
	public static Set<String> getOnlineFonts(Context context) {
		String[] keys = context.getResources().getStringArray(R.array.entryvalues_online_full_defvalues);
		if (keys == null || keys.length == 0) {
			keys = new String[] { "en", "zh", "kr", "jp" };
		}
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		String key = context.getString(R.string.pref_online_font);
		Set<String> fonts = new HashSet<String>();
		for (String k : keys) {
			fonts.add(k);
		}
		return a_2.a(settings, key, fonts);
	}

	/**
	 * Change modes are stored as strings and parsed to int here, so the values compared as "3",
	 * "5" and "6" in onPreferenceChange come back as 3, 5 and 6.
	 */
	public static int getFontChangeMode(Context context) {
		int mode = getIntPreference(context, context.getString(R.string.pref_font_change_mode), context.getString(R.string.pref_font_change_mode_default));
		return mode;
	}

	/**
	 * An ad with no saved entry repeats once by default.
	 */
	public static int getAdRepeat(Context context, String key) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		int count = settings.getInt("ad_repeat_" + key, 1);
		return count;
	}

	/**
	 * A result of 0 means the time was never saved or was reset by resetLastUpdateFontTime.
	 */
	public static long getLastUpdateFontTime() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(AppState.getInstance());
		return settings.getLong("last_update_font_time", 0);
	}

	public static void saveLastUpdateFontTime() {
		Editor ed = PreferenceManager.getDefaultSharedPreferences(AppState.getInstance()).edit();
		ed.putLong("last_update_font_time", System.currentTimeMillis());
		ed.commit();
	}

	/**
	 * Writing 0 makes getLastUpdateFontTime report the same as if no time was ever saved.
	 */
	public static void resetLastUpdateFontTime() {
		Editor ed = PreferenceManager.getDefaultSharedPreferences(AppState.getInstance()).edit();
		ed.putLong("last_update_font_time", 0);
		ed.commit();
	}

	/**
	 * Implements a() with an empty body, so any call to it does nothing.
	 */
	@Override
	public final void a() {
	}

}
