/*
 * Builds and drives the settings screen. onCreate casts the object returned for each key string to
 * its preference type, attaches listeners, removes entries this build, device or API level does
 * not show, and fills the summaries last. Later edits arrive in onPreferenceChange, which matches
 * the key, updates the summary, may show an information dialog and reports the change through
 * postPreferenceChange. The force-system-font checkbox instead goes through the
 * a(PreferenceScreen, Preference) override and a confirmation dialog whose onClick and onDismiss
 * share the systemFontConfirmed flag. Summary helpers map a stored value to its label through
 * index-aligned value and label arrays.
 */
package com.lorvatia.ifont.ui;

import a.a.b.c_2;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.DialogPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.preference.compat.preference.MultiSelectListPreferenceCompat;
import android.preference.compat.preference.e_2;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import com.afollestad.materialdialogs.prefs.MaterialListPreference;
import com.lorvatia.ifont.App;
import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.core.analytics.AnalyticsManager;
import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.core.util.FontSizeUtils;
import com.lorvatia.ifont.core.util.FontUtils;
import com.lorvatia.ifont.core.util.RomInfo;
import com.lorvatia.ifont.event.PreferenceChangeEvent;
import com.lorvatia.ifont.fetch.FetchOnlineFontJob;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.preference.FontSizeListPreference;
import com.lorvatia.ifont.preference.SettingsStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("deprecation")
public class SettingsFragment extends e_2 implements OnClickListener,
		OnDismissListener, OnPreferenceChangeListener {
	private static final String TAG = "v";;

	@SuppressWarnings("deprecation")
	private Preference donatePref = null;
	private DialogPreference aboutPref = null;
	private FontSizeListPreference fontSizePref = null;

	private MaterialListPreference spaceLimitPref = null;
	private MaterialListPreference changeModePref = null;
	private MaterialListPreference serverPref = null;
	private MaterialListPreference onlineGroupPref = null;
	private MaterialListPreference localizationPref = null;///地区语言设置

	private CheckBoxPreference forceSystemFontPref = null;
	private CheckBoxPreference forceEnBoldPref = null;
	private CheckBoxPreference fixSamsungSignPref = null;
	private PreferenceCategory otherCategory = null;
	private PreferenceCategory baseCategory = null;

	private PreferenceScreen faqPref = null;
	private Preference colorFontPref = null;
	private Preference translatePref = null;

	/**
	 * Set only by a positive answer in the force-system-font dialog and reset on each click of
	 * that checkbox; onDismiss reads it to undo the tick when the dialog closed any other way.
	 */
	private boolean systemFontConfirmed;

	private boolean onlineGroupChanged = false;
	private MultiSelectListPreferenceCompat onlineFontPref = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		a(R.xml.preferences);
		baseCategory = (PreferenceCategory) a(getString(R.string.pref_base_key));
		otherCategory = (PreferenceCategory) a(getString(R.string.pref_other_key));
		// Falls back to the free-edition title when no license title is reported; the result fills
		// the third format argument of the about text.
		String title = App.getInstance().getLicenseTitle();
		if (TextUtils.isEmpty(title)) {
			title = getString(R.string.free_title);
		}
		String aboutText = getString(R.string.about_text,
				getString(R.string.app_name), FontUtils
						.getAppVersionName(getActivity()), title,
				getString(R.string.copyright_text));

		aboutPref = (DialogPreference) a(getString(R.string.pref_about_key));
		aboutPref.setDialogTitle(getString(R.string.app_name));
		aboutPref.setDialogMessage(aboutText);
		// The about and FAQ entries get their dialog text and are then removed from the other
		// category.
		otherCategory.removePreference(aboutPref);
		faqPref = (PreferenceScreen) a(getString(R.string.pref_faq_key));
		otherCategory.removePreference(faqPref);

		donatePref = a(getString(R.string.pref_donate_key));
		if (donatePref != null) {
			donatePref
					.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
						@Override
						public boolean onPreferenceClick(Preference paramPreference) {
							// Donated users get the font size picker, everyone else the donate
							// layout; returning true marks the click handled.
							if (App.getInstance().isDonated()) {
								DialogBuilder
										.showFontSizePicker(SettingsFragment.this
												.getActivity());
							} else {
								DialogBuilder
										.showDonateLayout(
												SettingsFragment.this
														.getActivity(),
												null);
							}
							return true;
						}
					});
		}
		spaceLimitPref = (MaterialListPreference) a(getString(R.string.pref_font_space_limit));
		spaceLimitPref.setOnPreferenceChangeListener(this);
		changeModePref = (MaterialListPreference) a(getString(R.string.pref_font_change_mode));
		changeModePref.setOnPreferenceChangeListener(this);
		// Entries and values are built at runtime, which refreshChangeModeSummary at the end of
		// onCreate depends on.
		populateChangeModeEntries(changeModePref);

		fontSizePref =(FontSizeListPreference)a(getString(R.string.pref_font_size));
		fontSizePref.setOnPreferenceChangeListener(this);
		// The font size entry keeps its change listener but is taken out of the base category.
		baseCategory.removePreference(fontSizePref);

		serverPref = (MaterialListPreference) a(getString(R.string.pref_server));
		serverPref.setOnPreferenceChangeListener(this);
		// Choosing a server is possible only for donated users.
		serverPref.setEnabled(App.getInstance().isDonated());

		onlineFontPref = (MultiSelectListPreferenceCompat) a(getString(R.string.pref_online_font));
		onlineFontPref.setOnPreferenceChangeListener(this);
		onlineFontPref.a(SettingsStore.getInstance(App.getInstance()).getOnlineFontLangs());
		baseCategory.removePreference(onlineFontPref);

		onlineGroupPref = (MaterialListPreference) a(getString(R.string.pref_online_group));
		onlineGroupPref.setOnPreferenceChangeListener(this);
		baseCategory.removePreference(onlineGroupPref);
		
		localizationPref = (MaterialListPreference) a(getString(R.string.pref_localization));
		localizationPref.setOnPreferenceChangeListener(this);
		// Below API 11 the language setting is removed; from API 11 on the English bold option is
		// removed instead, so exactly one of the two stays.
		if (Build.VERSION.SDK_INT < 11) {
			baseCategory.removePreference(localizationPref);
		}

		forceSystemFontPref = (CheckBoxPreference) a(getString(R.string.pref_force_system_font));
		
		baseCategory.removePreference(forceSystemFontPref);

		forceEnBoldPref = (CheckBoxPreference) a(getString(R.string.pref_force_en_bold));
		forceEnBoldPref.setOnPreferenceChangeListener(this);
		if (Build.VERSION.SDK_INT >= 11) {
			baseCategory.removePreference(forceEnBoldPref);
		}

		fixSamsungSignPref = (CheckBoxPreference) a(getString(R.string.pref_fix_samsung_sign));
		
		// Outside development mode both branches remove the entry, so it remains only in
		// development mode.
		if (!SettingsStore.getInstance().isDevelopment()) {
			
			if (RomInfo.getInstance().isSamsungRom()) {
				baseCategory.removePreference(fixSamsungSignPref);
			} else {
				baseCategory.removePreference(fixSamsungSignPref);
			}
		}

		colorFontPref = a(getString(R.string.pref_color_font));
		colorFontPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference paramPreference) {
				CommonUtil.installOrUninstallColorFont(SettingsFragment.this.getActivity());
				// Returning false leaves the click unconsumed after the color-font action has
				// started.
				return false;
			}
		});
		
		// The color-font entry is removed when a certain installer package is enabled on the
		// device.
		if (FontUtils.isPackageEnabled(getActivity(), "de.robv.android.xposed.installer")) {
			baseCategory.removePreference(colorFontPref);
		}

		translatePref = a(getString(R.string.pref_translate));
		translatePref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference paramPreference) {
				DialogBuilder.showTranslatorInfo(getActivity());
				return false;
			}
		});

		// Summaries run last, after every list has its entries and values.
		refreshChangeModeSummary(changeModePref);
		refreshSpaceLimitSummary(spaceLimitPref);
		refreshFontSizeSummary(fontSizePref);
		refreshServerSummary(serverPref);
		
	}
	/**
	 * Builds the change-mode choices from a LinkedHashMap so they show in insertion order: -1, 0,
	 * 6, 1, 4, 3, 5, then any ROM-specific ones. Each ROM-specific mode is added when the device
	 * ROM matches or the store is in development mode, which adds all of them. Keys become the
	 * stored values as decimal strings, e.g. -1 gives "-1", and map values become the labels, both
	 * arrays kept at matching indices.
	 */
	private void populateChangeModeEntries(ListPreference pref) {
		List<String> values = new ArrayList<String>();
		List<String> entries = new ArrayList<String>();

		LinkedHashMap<Integer, String> map = new LinkedHashMap<Integer, String>();
		map.put(-1, getString(R.string.change_auto));
		map.put(0, getString(R.string.change_root));
		map.put(6, getString(R.string.change_recovery));
		map.put(1, getString(R.string.change_samsung));
		map.put(4, getString(R.string.change_install));
		map.put(3, getString(R.string.change_miui));
		map.put(5, getString(R.string.change_huawei));
		if (RomInfo.getInstance().isBaiduRom() || SettingsStore.getInstance(getActivity()).isDevelopment()) {
			map.put(8, getString(R.string.change_baidu));
		}
		if (RomInfo.getInstance().isCmRom() || SettingsStore.getInstance(getActivity()).isDevelopment()) {
			map.put(9, getString(R.string.change_cm));
		}

		if (RomInfo.getInstance().isFuntouchRom() || SettingsStore.getInstance(getActivity()).isDevelopment()) {
			map.put(10, getString(R.string.change_funtouch));
		}
		if (RomInfo.getInstance().isAliyunRom() || SettingsStore.getInstance(getActivity()).isDevelopment()) {
			map.put(12, getString(R.string.change_aliyun));
		}
		if (RomInfo.getInstance().isJinliRom() || SettingsStore.getInstance(getActivity()).isDevelopment()) {
			map.put(13, getString(R.string.change_jinli));
		}
		if (RomInfo.getInstance().isQikuRom() || SettingsStore.getInstance(getActivity()).isDevelopment()) {
			map.put(15, getString(R.string.change_qiku));
		}
		if (RomInfo.getInstance().isCoolpadRom() || SettingsStore.getInstance(getActivity()).isDevelopment()) {
			map.put(16, getString(R.string.change_coolpad));
		}
		if (RomInfo.getInstance().isMiuiSystemRom() || SettingsStore.getInstance(getActivity()).isDevelopment()) {
			map.put(17, getString(R.string.change_miui_system));
		}
		for (Map.Entry<Integer, String> entry : map.entrySet()) {
			Integer key = entry.getKey();
			String value = entry.getValue();
			values.add(key + "");
			entries.add(value + "");
		}
		pref.setEntries(entries.toArray(new String[entries.size()]));
		pref.setEntryValues(values.toArray(new String[values.size()]));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only logs the result; no request code is acted on.
		Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + ","
				+ data);
	}

	/**
	 * Called when the fragment is no longer in use. This is called after
	 * onStop() and before onDetach().
	 */
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Called when an item in the options menu is selected.
	 * 
	 * @param item
	 *            The menu item that was selected. This value cannot be null.
	 * @return boolean Return false to allow normal menu processing to proceed,
	 *         true to consume it here.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// The home button closes the hosting activity and consumes the event.
			getActivity().finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public void onPause() {
		super.onPause();
	}

	public void onResume() {
		super.onResume();
	}

	public void onClick(DialogInterface dialog, int which) {
		// -1 is DialogInterface.BUTTON_POSITIVE. A yes sets the flag before the dialog dismisses,
		// keeps the box ticked and reports the change; any other button unticks it.
		if (which == -1) {
			systemFontConfirmed = true;
			forceSystemFontPref.setChecked(true);
			postPreferenceChange(getString(R.string.pref_force_system_font));
		} else {
			forceSystemFontPref.setChecked(false);
		}
	}

	public void onDismiss(DialogInterface dialog) {
		// Covers closing the dialog without a button, such as back or a touch outside: without a
		// confirmed yes the box is unticked again.
		if (!systemFontConfirmed) {
			forceSystemFontPref.setChecked(false);
		}
	}

	@Override
	@Deprecated
	public boolean a(PreferenceScreen preferenceScreen,
			Preference preference) {
		// If the force-system-font box is now ticked, confirmation is asked with this fragment as
		// button and dismiss listener; if unticked, the change is reported at once. Returning true
		// skips the superclass call for this preference.
		if (preference == forceSystemFontPref) {
			systemFontConfirmed = false;
			if (forceSystemFontPref.isChecked()) {
				new AlertDialog.Builder(getActivity())
						.setMessage(
								getResources().getString(
										R.string.pref_force_system_font_warning))
						.setTitle(android.R.string.dialog_alert_title)
						.setPositiveButton(android.R.string.yes, this)
						.setNegativeButton(android.R.string.no, this).show()
						.setOnDismissListener(this);
			} else {
				postPreferenceChange(getString(R.string.pref_force_system_font));
			}
			return true;
		}

		// The font size entry opens a separate screen, then falls through to the superclass
		// handling.
		if (preference == fontSizePref) {
			CommonUtil.launchFontSize(getActivity());
		}
		
		return super.a(preferenceScreen, preference);
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		String key = preference.getKey();
		AnalyticsManager.getInstance().onEventWithValue(getActivity(), "changePreference", "title:" + preference.getTitle() + " value:" + newValue);
		if (key.equals(getString(R.string.pref_font_size))) {
			// The new value is parsed as a float scale and applied, then the summary is rebuilt
			// from the scale FontSizeUtils reports back.
			FontSizeUtils.setFontScale(getActivity(), Float.parseFloat(newValue.toString()));
			refreshFontSizeSummary((ListPreference)preference);
			return true;
		}

		if (key.equals(getString(R.string.pref_font_space_limit))) {
			setSpaceLimitSummary((ListPreference) preference,newValue.toString());
			return true;
		}

		if (key.equals(getString(R.string.pref_font_change_mode))) {
			setChangeModeSummary((ListPreference) preference,newValue.toString());
			// The change is reported before any dialog opens, so listeners see the new mode
			// whether or not the note is read.
			postPreferenceChange(getString(R.string.pref_font_change_mode));
			
			// Values 3, 5, 6 and 8 match map keys in populateChangeModeEntries; each shows an
			// information dialog whose yes button only closes it.
			if (newValue.toString().equals("3")) {
				new AlertDialog.Builder(getActivity())
						.setMessage(
								getResources().getString( R.string.miui_mode))
						.setTitle(android.R.string.dialog_alert_title)
						.setPositiveButton(android.R.string.yes,
								new OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										
									}
								})
						
						.show().setOnDismissListener(null);
			}
			
			//for huawei phones
			if (newValue.toString().equals("5")) {
				new AlertDialog.Builder(getActivity())
						.setMessage(
								getResources().getString(R.string.huawei_mode))
						.setTitle(android.R.string.dialog_alert_title)
						.setPositiveButton(android.R.string.yes,
								new OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
									}
								})
				
						.show()
						.setOnDismissListener(null);
			}

			
			if (newValue.toString().equals("6")) {
				new AlertDialog.Builder(getActivity())
						.setMessage(
								getResources().getString(R.string.recovery_mode))
						.setTitle(android.R.string.dialog_alert_title)
						.setPositiveButton(android.R.string.yes,
								new OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
									}
								})
						
						.show()
						.setOnDismissListener(null);
			}
			//Baidu mode..
			if (newValue.toString().equals("8")) {
				new AlertDialog.Builder(getActivity())
						.setMessage(
								getResources().getString(R.string.baidu_mode))
						.setTitle(android.R.string.dialog_alert_title)
						.setPositiveButton(android.R.string.yes,
								new OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
									}
								})
						.show()
						.setOnDismissListener(null);
			}
			return true;
		}

		if (key.equals(getString(R.string.pref_server))) {
			setServerSummary((ListPreference) preference,newValue.toString());
			postPreferenceChange(getString(R.string.pref_server));
			return true;
		}
		
		if (key.equals(getString(R.string.pref_online_font))) {
			postPreferenceChange(getString(R.string.pref_online_font));
			return true;
		}
		
		if (key.equals(getString(R.string.pref_force_en_bold))) {
			// Only turning the option on shows a warning; turning it off passes silently, and
			// either way the value is accepted.
			if (Boolean.parseBoolean(newValue.toString())) {
				new AlertDialog.Builder(getActivity())
						.setMessage(
								getResources().getString(R.string.pref_force_en_bold_alert))
						.setTitle(android.R.string.dialog_alert_title)
						.setPositiveButton(android.R.string.yes,
								new OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
									}
								})
						.show();
			}
			return true;
		}
		
		if (key.equals(getString(R.string.pref_online_group))) {
			// Only the summary and the onlineGroupChanged flag change here; no change event is
			// posted.
			setOnlineGroupSummary(onlineGroupPref, newValue.toString());
			onlineGroupChanged = true;
			return true;
		}
		
		//应用设置
		if (key.equals(getString(R.string.pref_localization))) {
			// Handed to the hosting activity, which must be a BaseActivity or the cast throws.
			applyLocalization(newValue.toString());
			return true;
		}
		
		return false;
	}
	
	@SuppressWarnings("deprecation")
	private void applyLocalization(String value) {
		BaseActivity activity = (BaseActivity) getActivity();
		activity.changeLanguage(value);
	}

	/**
	 * Wraps the key in a PreferenceChangeEvent and passes it to c_2.a().d. A server change also
	 * calls FetchOnlineFontJob.refreshOnlineFonts with an empty string and false.
	 */
	private void postPreferenceChange(String key) {
		PreferenceChangeEvent event = new PreferenceChangeEvent(key);
		c_2.a().d(event);
		if (key.equals(getString(R.string.pref_server))) {
			FetchOnlineFontJob.refreshOnlineFonts(getActivity(), "", false);
		}
	}

	/**
	 * Finds the value's position in the first array and returns the item at that position in the
	 * second; callers pass the entry values first and the labels second, so the result is a label.
	 * An unknown value gives index 0, the first label.
	 */
	private CharSequence lookupEntry(CharSequence[] entries,CharSequence[] entryValues, String value) {
		int index = indexOfValue(entries, value);
		return entryValues[index];
	}

	/**
	 * Same lookup on resource arrays: the value's index in the values array picks the item in the
	 * labels array, so both must list items in the same order and the labels array must be at
	 * least as long.
	 */
	private String lookupArrayEntry(int entrieValueRes, int entriesRes,String key) {
		int index = indexOfArrayValue(entrieValueRes, key);
		String[] arrays = getResources().getStringArray(entriesRes);
		return arrays[index];
	}

	private int indexOfArrayValue(int entrieValueRes, String value) {
		String[] keys = getResources().getStringArray(entrieValueRes);
		return indexOfValue(keys, value);
	}

	/**
	 * Linear search with equals; a value that is absent, including null, yields 0 rather than -1,
	 * so callers show the first label instead of indexing out of range.
	 */
	private int indexOfValue(CharSequence[] entries, String value) {
		int size = entries.length;
		for (int i = 0; i < size; i++) {
			if (entries[i].equals(value)) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * set variants use the incoming value while refresh variants read the stored one;
	 * onPreferenceChange runs before the new value is saved, so it calls the set variants.
	 */
	public void setServerSummary(ListPreference pref,String value) {
		pref.setSummary(lookupArrayEntry(
				R.array.entryvalues_server,
				R.array.entries_server, value));
	}
	
	public void refreshServerSummary(ListPreference pref) {
		String value = pref.getValue();
		pref.setSummary(lookupArrayEntry(
				R.array.entryvalues_server,
				R.array.entries_server, value));
	}

	public void refreshChangeModeSummary(ListPreference pref) {
		String value = pref.getValue();
		pref.setSummary(lookupEntry(pref.getEntryValues(),pref.getEntries(), value));
	}

	public void setChangeModeSummary(ListPreference pref,String value) {
		pref.setSummary(lookupEntry(pref.getEntryValues(),pref.getEntries(), value));
	}

	public void refreshSpaceLimitSummary(ListPreference pref) {
		String value = pref.getValue();
		pref.setSummary(lookupArrayEntry(
				R.array.entryvalues_space_limit,
				R.array.entries_space_limit, value));
	}

	public void setSpaceLimitSummary(ListPreference pref,String value) {
		pref.setSummary(lookupArrayEntry(
				R.array.entryvalues_space_limit,
				R.array.entries_space_limit, value));
	}

	/**
	 * The stored scale comes back as an index that both selects the list value and picks the
	 * label, so it must lie within entries_font_size.
	 */
	public void refreshFontSizeSummary(ListPreference pref) {
		int index = FontSizeUtils.getFontScale(getActivity());
		pref.setValueIndex(index);
		String[] entries = getResources().getStringArray(R.array.entries_font_size);
		pref.setSummary(entries[index]);

	}

	/**
	 * Labels come from the online group arrays, matched by value with the first label as fallback.
	 */
	public void setOnlineGroupSummary(ListPreference pref, String value) {
		pref.setSummary(lookupArrayEntry(
				R.array.entryvalues_online_group,
				R.array.entries_online_group, value));
	}
}
