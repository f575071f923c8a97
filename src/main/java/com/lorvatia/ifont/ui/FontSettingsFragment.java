/*
 * Builds the settings screen from a preference XML and registers this fragment as the change
 * listener for most of the settings it finds. Each list setting's summary shows the label of its
 * value: it is filled once at the end of onCreate, then updated from onPreferenceChange as values
 * change. Changes that other components must react to go out through sendSettingUpdate as a
 * broadcast carrying the preference key. The force-system-font checkbox needs a confirm dialog,
 * whose outcome is tracked in forceFontConfirmed, which onClick and onDismiss share. Several
 * change modes show a warning dialog whose button uses a small helper listener class.
 */
package com.lorvatia.ifont.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.DialogPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.preference.MultiSelectListPreference;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.core.util.Analytics;
import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.core.util.FontSizeUtil;
import com.lorvatia.ifont.core.util.RomDetector;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.preference.FontSizeListPreference;
import com.lorvatia.ifont.preference.SettingsStore;
import com.github.machinarius.preferencefragment.PreferenceFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click and dismiss listener for its own confirm dialogs and as the change listener
 * for the list, multi-select and checkbox settings. Every preference field stays null until
 * onCreate has run.
 */
public class FontSettingsFragment extends PreferenceFragment 
	implements  DialogInterface.OnClickListener, DialogInterface.OnDismissListener, Preference.OnPreferenceChangeListener{
	
	private static final String TAG = FontSettingsFragment.class.getSimpleName();
	
	private Preference donatePref = null;
	private DialogPreference aboutPref = null;
	private FontSizeListPreference fontSizePref = null;
	private ListPreference spaceLimitPref = null;
	private ListPreference changeModePref = null;
	private ListPreference serverPref = null;
	private ListPreference onlineGroupPref = null;
	private CheckBoxPreference forceSystemFontPref = null;
	private CheckBoxPreference forceEnBoldPref = null;
	private PreferenceCategory otherCategory = null;
	private PreferenceCategory baseCategory = null;
	private MultiSelectListPreference onlineFontPref = null;
	private PreferenceScreen faqPref = null;
	private Preference colorFontPref = null;
	
	/**
	 * Set true only by a positive click in the force-system-font dialog and reset to false on each
	 * click of that checkbox. onDismiss unchecks the box unless it is true.
	 */
	private boolean forceFontConfirmed;
	private AlertDialog forceFontDialog = null;
	private boolean onlineGroupChanged = false;
	
	/**
	 * Reads the string-array resource and returns the position of value in it, using the same
	 * not-found fallback as indexOfValue.
	 */
	private int indexOfStringResource(int resid, String value) {
		String[] values = getResources().getStringArray(resid);
		return indexOfValue(values, value);
	}
	
	/**
	 * Linear search by equals. A value that is not present, including null, yields 0, so callers
	 * show the first entry instead of failing. For example, values {"0","1"} with value "5" gives
	 * 0.
	 */
	private int indexOfValue(CharSequence[] entryValues, String value) {
		final int length = entryValues.length;
		for (int i = 0; i < length; i++) {
			if (entryValues[i].equals(value)) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Maps a stored value to its display label by position, so entryValues and entries must be
	 * parallel arrays of equal length. An unknown value gets entries[0].
	 */
	private CharSequence lookupEntry(CharSequence[] entryValues, CharSequence[] entries, String value) {
		int index = indexOfValue(entryValues, value);
		return entries[index];
	}
	

	/**
	 * Works like lookupEntry, but both arrays are read from resources, so the two resources must
	 * list values and labels in the same order and at the same length.
	 */
	private String lookupEntryByRes(int entryValuesRes, int entriesRes, String value) {
		int index = indexOfStringResource(entryValuesRes, value);
		String[] entries = getResources().getStringArray(entriesRes);
		return entries[index]; 
	}
	
	/**
	 * The "key" extra carries the preference key string, so a receiver of this action can tell
	 * which setting changed. It calls getActivity(), so the fragment must be attached.
	 */
	private void sendSettingUpdate(String pref){
		Intent intent = new Intent();
		intent.putExtra("key", pref);
		intent.setAction("com.lorvatia.ifont.UPDATE_SETTING");
		getActivity().sendBroadcast(intent);
	}
	
	/**
	 * Each map key becomes an entry value string and its label becomes the shown entry. The
	 * LinkedHashMap keeps insertion order, so auto (-1) is always first and the list order differs
	 * from numeric key order. The last five modes are added only when their RomDetector check
	 * passes or IFontApplication.donateEnabled is set.
	 */
	private void populateChangeModes(ListPreference pref){
		List<CharSequence> entries = new ArrayList<CharSequence>();
		List<CharSequence> entryValues = new ArrayList<CharSequence>();
		//entryValues & entries data
		LinkedHashMap<Integer, String> changeModes = new LinkedHashMap<Integer, String>();
		//1.auto
		changeModes.put(-1, getString(R.string.change_auto));
		//2.root mode
		changeModes.put(0, getString(R.string.change_root));
		//3.recovery mode
		changeModes.put(6, getString(R.string.change_recovery));
		//4.samsung mode
		changeModes.put(1, getString(R.string.change_samsung));
		//5.install mode
		changeModes.put(4, getString(R.string.change_install));
		//6.miui mode
		changeModes.put(3, getString(R.string.change_miui));
		//7.emui
		changeModes.put(5, getString(R.string.change_huawei));
		//8.baidu
		if( RomDetector.getDefault().hasBaiduThemeManager() || IFontApplication.donateEnabled )
			changeModes.put(8, getString(R.string.change_baidu));
		//9.CyanogenMod
		if(RomDetector.getDefault().canUseFontTheme() || IFontApplication.donateEnabled)
			changeModes.put(9, getString(R.string.change_cm));
		//10.Vivo
		if(RomDetector.getDefault().hasVivoThemeManager() || IFontApplication.donateEnabled)
			changeModes.put(10, getString(R.string.change_funtouch));
		//11.Aliyun
		if(RomDetector.getDefault().hasYunosThemeManager() || IFontApplication.donateEnabled)
			changeModes.put(12, getString(R.string.change_aliyun));
		
		if(RomDetector.getDefault().isOverseaIfontSupported() || IFontApplication.donateEnabled)
			changeModes.put(13, getString(R.string.change_jinli));
		
		// Converts each key to its string form, e.g. -1 becomes "-1" and 6 becomes "6". These
		// strings are what the ListPreference stores and what onPreferenceChange compares against
		// "3", "5", "6" and "8".
		for (Map.Entry<Integer, String> entry : changeModes.entrySet()) {
		    int key = entry.getKey();
		    String value = entry.getValue();
		    entryValues.add("" + key);
		    entries.add("" + value);
		}
		// Both arrays come from the same loop, so they match in length and order, which
		// lookupEntry relies on.
		pref.setEntries(entries.toArray(new String[entries.size()]));
		pref.setEntryValues(entryValues.toArray(new String[entryValues.size()]));
	}
	
	/**
	 * Server
	 * @param pref
	 */
	public void refreshServerSummary(ListPreference pref) {
		// Uses the value already stored, so it only fits once the preference has its value, as at
		// the end of onCreate.
		String value = pref.getValue();
		pref.setSummary(lookupEntryByRes(R.array.entryvalues_server, 
				R.array.entries_server, value));
	}
	
	/**
	 * Server
	 * @param pref
	 */
	public void setServerSummary(ListPreference pref, String value) {
		// Takes the value explicitly because onPreferenceChange calls it before the new value is
		// stored, while getValue() would still return the old one.
		pref.setSummary(lookupEntryByRes(R.array.entryvalues_server, 
				R.array.entries_server, value));
	}
	
	/**
	 * For the force-system-font checkbox, a box that reads as checked needs the confirm dialog
	 * before the update broadcast; an unchecked box broadcasts at once. That click counts as
	 * handled. Every other click, including the font-size one after its screen is launched, falls
	 * through to the superclass's a.
	 */
	@SuppressWarnings("deprecation")
	@Override
	@Deprecated
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
		boolean handled = false;
		if( preference == forceSystemFontPref){
			// Cleared before any dialog opens, so a confirmation from an earlier round cannot keep
			// the box checked.
			forceFontConfirmed = false;
			if(forceSystemFontPref.isChecked()){
				forceFontDialog = new AlertDialog.Builder(getActivity())   
				    .setMessage(getResources().getString(R.string.pref_force_system_font_warning))   
				    .setTitle(android.R.string.dialog_alert_title)   
				    .setPositiveButton(android.R.string.yes, this)   
				    .setNegativeButton(android.R.string.no, this)   
				    .show();
				forceFontDialog.setOnDismissListener(this);
			} else {
				sendSettingUpdate(getString(R.string.pref_force_system_font));
			}
			handled = true;
		} else if(preference == fontSizePref){
			// handled stays false here, so super.onPreferenceTreeClick still runs for this click.
			CommonUtil.launchFontSize(getActivity());
		}
		
		
		if( !handled ){
			handled = super.onPreferenceTreeClick(preferenceScreen, preference);
		}
		
		return handled;
	}
	
	/**
	 * ChangeMode
	 * @param pref
	 */
	public void refreshChangeModeSummary(ListPreference pref) {
		String value = pref.getValue();
		// Looks up the preference's own arrays, which populateChangeModes must already have
		// filled.
		pref.setSummary(lookupEntry(pref.getEntryValues(), pref.getEntries(), value));
	}
	
	/**
	 * ChangeMode
	 * @param pref
	 */
	public void setChangeModeSummary(ListPreference pref, String value) {
		// Called with the new value from onPreferenceChange, for the same reason as
		// setServerSummary.
		pref.setSummary(lookupEntry(pref.getEntryValues(), pref.getEntries(), value));
	}
	
	/**
	 * SpaceLimit
	 * @param pref
	 */
	public void refreshSpaceLimitSummary(ListPreference pref) {
		String value = pref.getValue();
		// Shows the label of the stored space-limit value, or the first label if the value is not
		// in the array.
		pref.setSummary(lookupEntryByRes(R.array.entryvalues_space_limit, 
				R.array.entries_space_limit, value));
	}
	
	/**
	 * SpaceLimit
	 * @param pref
	 */
	public void setSpaceLimitSummary(ListPreference pref, String value) {
		pref.setSummary(lookupEntryByRes(R.array.entryvalues_space_limit, 
				R.array.entries_space_limit, value));
	}
	
	/**
	 * FontSize
	 * @param pref
	 */
	public void refreshFontSizeSummary(ListPreference pref) {
		// The index comes from the current font size through FontSizeUtil, not from the stored
		// list value, and also selects that list item so both agree. It must lie within
		// entries_font_size or the array access throws.
		int index = FontSizeUtil.getCurrentFontSizeIndex(getActivity());
		pref.setValueIndex(index);
		pref.setSummary(getResources().getStringArray(R.array.entries_font_size)[index]);
	}
	/**
	 * OnlineGroup
	 * @param pref
	 */
	public void setOnlineGroupSummary(ListPreference pref, String value) {
		// An unknown value falls back to the first online-group label.
		pref.setSummary(lookupEntryByRes(R.array.entryvalues_online_group, 
				R.array.entries_online_group, value));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only logs the request code, result code and intent; no result is acted on.
		Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Sets the flag so the dismiss that follows keeps the box checked, then broadcasts. Any
		// other button unchecks the box.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			forceFontConfirmed = true;
			forceSystemFontPref.setChecked(true);
			sendSettingUpdate(getString(R.string.pref_force_system_font));
		} else {
			forceSystemFontPref.setChecked(false);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// SettingsStore reads these from device-protected storage on Android 7 and later
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			getPreferenceManager().setStorageDeviceProtected();
		}

		//Load the preferences from an XML resource
		addPreferencesFromResource(R.xml.preferences);
		
		// Lookup results are cast and then used without null checks (donatePref is the only
		// exception), so the XML must contain these keys with these types.
		baseCategory = (PreferenceCategory)findPreference(getString(R.string.pref_base_key));
		otherCategory = (PreferenceCategory)findPreference(getString(R.string.pref_other_key));
		
		// The application's title fills one slot of the about text; when it is empty, the free
		// title string is used instead.
		String aesKey = IFontApplication.getInstance().getTitle();
		if(TextUtils.isEmpty(aesKey))
			aesKey = getString(R.string.free_title);
			
		final String aboutText =  getString(R.string.about_text, getString(R.string.app_name),
				ThemeUtils.getAppVersionName(getActivity()), aesKey, getString(R.string.copyright_text));
		
		aboutPref = (DialogPreference)findPreference(getString(R.string.pref_about_key));
		aboutPref.setDialogTitle(getString(R.string.app_name));
		aboutPref.setDialogMessage(aboutText);
		// The about, FAQ and several base settings are configured and then removed from their
		// categories, so they are not on this screen. Their listeners and values stay set on the
		// objects.
		otherCategory.removePreference(aboutPref);
		
		faqPref = (PreferenceScreen)findPreference(getString(R.string.pref_faq_key));
		otherCategory.removePreference(faqPref);
		
		donatePref = (Preference)findPreference(getString(R.string.pref_donate_key));
		// This is the only null-checked lookup, so the donate entry may be absent from the XML.
		if (donatePref != null) {
			donatePref.setOnPreferenceClickListener(new DonateClickListener(this));
		}
		
		spaceLimitPref = (ListPreference)findPreference(getString(R.string.pref_font_space_limit));
		spaceLimitPref.setOnPreferenceChangeListener(this);
		
		changeModePref = (ListPreference)findPreference(getString(R.string.pref_font_change_mode));
		changeModePref.setOnPreferenceChangeListener(this);
		// Must run before refreshChangeModeSummary at the end of this method, which looks up its
		// summary in the entries filled here.
		populateChangeModes(changeModePref);
		
		fontSizePref = (FontSizeListPreference) findPreference(getString(R.string.pref_font_size));
		fontSizePref.setOnPreferenceChangeListener(this);
		baseCategory.removePreference(fontSizePref);
		
		serverPref = (ListPreference)findPreference(getString(R.string.pref_server));
		serverPref.setOnPreferenceChangeListener(this);
		baseCategory.removePreference(serverPref);
		
		onlineFontPref = (MultiSelectListPreference)findPreference(getString(R.string.pref_online_font));
		onlineFontPref.setOnPreferenceChangeListener(this);
		// Passes the saved online font languages from SettingsStore to the preference's values.
		onlineFontPref.setValues(SettingsStore.getInstance(IFontApplication.getInstance()).getOnlineFontLangs());
		baseCategory.removePreference(onlineFontPref);
		
		onlineGroupPref = (ListPreference)findPreference(getString(R.string.pref_online_group));
		onlineGroupPref.setOnPreferenceChangeListener(this);
		baseCategory.removePreference(onlineGroupPref);
		
		// No change listener is set; this checkbox is handled through onPreferenceTreeClick instead.
		forceSystemFontPref = (CheckBoxPreference)findPreference(getString(R.string.pref_force_system_font));
		baseCategory.removePreference(forceSystemFontPref);
		
		forceEnBoldPref = (CheckBoxPreference)findPreference(getString(R.string.pref_force_en_bold));
		forceEnBoldPref.setOnPreferenceChangeListener(this);
		// On API 11 and above the bold option is removed; below that it stays.
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ){
			baseCategory.removePreference(forceEnBoldPref);
		}
		
		colorFontPref = (Preference)findPreference(getString(R.string.pref_color_font));
		colorFontPref.setOnPreferenceClickListener(new ColorFontClickListener(this));
		// The color font entry is removed when the package named here is installed on the device.
		if( ThemeUtils.isPackageInstalled(getActivity(), "de.robv.android.xposed.installer") ){
			baseCategory.removePreference(colorFontPref);
		}

		// Summaries are filled last, once every preference has been found and the change-mode
		// entries exist.
		refreshChangeModeSummary(changeModePref);
		refreshSpaceLimitSummary(spaceLimitPref);
		refreshFontSizeSummary(fontSizePref);
		refreshServerSummary(serverPref);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Unchecks the box after any close without a positive click, such as back, a touch outside
		// or the negative button. The fragment is also the dismiss listener of the change-mode
		// warnings, so only the force-system-font dialog is acted on here.
		if( dialog == forceFontDialog && !forceFontConfirmed ){
			forceSystemFontPref.setChecked(false);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;;
		switch (item.getItemId()) {
		// The home item closes the hosting activity instead of going to the superclass.
		case android.R.id.home:
			getActivity().finish();
			result = true;
			break;
			
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		
		String key = preference.getKey();
		boolean handled = false;

		// Every change is reported, matched or not, with the title and new value in the label.
		Analytics.trackEventWithLabel(getActivity(), "changePreference", "title:" + preference.getTitle() + " value:" + newValue);
		
		if(key.equals(getString(R.string.pref_font_size))){
			// The value must parse as a float, e.g. "1.15", or parseFloat throws. The summary is
			// then rebuilt from FontSizeUtil's current index, not from newValue.
			FontSizeUtil.setFontSize(getActivity(), Float.parseFloat(newValue.toString()));
			refreshFontSizeSummary(((ListPreference)preference));
			handled = true;
		} else if(key.equals(getString(R.string.pref_font_space_limit))){
			setSpaceLimitSummary(((ListPreference)preference), newValue.toString());
			handled = true;
		} else if(key.equals(getString(R.string.pref_font_change_mode))){
			setChangeModeSummary(((ListPreference)preference), newValue.toString());
			// The broadcast goes out first; then at most one warning below is shown, chosen by the
			// new value.
			sendSettingUpdate(getString(R.string.pref_font_change_mode));
			/**
			 * miui warning dialog
			 */
			if( newValue.toString().equals("3") ){
				// "3" is a key populateChangeModes always adds. The fragment is the dismiss
				// listener here, so onDismiss runs when this dialog closes.
				new AlertDialog.Builder(getActivity())   
			    .setMessage(getResources().getString(R.string.miui_mode))   
			    .setTitle(android.R.string.dialog_alert_title)   
			    .setPositiveButton(android.R.string.yes, new MiuiModeDialogListener(this))   
			    .show()
			    .setOnDismissListener(this);
			}
			/**
			 * Huawei warning dialog 
			 */
			if( newValue.toString().equals("5") ){
				new AlertDialog.Builder(getActivity())   
			    .setMessage(getResources().getString(R.string.huawei_mode))   
			    .setTitle(android.R.string.dialog_alert_title)   
			    .setPositiveButton(android.R.string.yes, new HuaweiModeDialogListener(this))   
			    .show()
			    .setOnDismissListener(this);
			}
			/**
			 * Recovery warning dialog
			 */
			if( newValue.toString().equals("6") ){
				new AlertDialog.Builder(getActivity())   
			    .setMessage(getResources().getString(R.string.recovery_mode))   
			    .setTitle(android.R.string.dialog_alert_title)   
			    .setPositiveButton(android.R.string.yes, new RecoveryModeDialogListener(this))   
			    .show()
			    .setOnDismissListener(this);
			}
			/**
			 * Baidu warning dialog
			 */
			if( newValue.toString().equals("8") ){
				// "8" is in the list only when the matching RomDetector check or donateEnabled
				// passed.
				new AlertDialog.Builder(getActivity())   
			    .setMessage(getResources().getString(R.string.baidu_mode))   
			    .setTitle(android.R.string.dialog_alert_title)   
			    .setPositiveButton(android.R.string.yes, new BaiduModeDialogListener(this))   
			    .show()
			    .setOnDismissListener(this);
			}
			// The change-mode value is accepted whether or not a warning was shown.
			handled = true;
		} else if(key.equals(getString(R.string.pref_server))){
			setServerSummary(((ListPreference)preference), newValue.toString());
			sendSettingUpdate(getString(R.string.pref_server));
			handled = true;
		} else if(key.equals(getString(R.string.pref_online_font))){
			// Only broadcasts; no summary is updated for the multi-select.
			sendSettingUpdate(getString(R.string.pref_online_font));
			handled = true;
		}  else if(key.equals(getString(R.string.pref_force_en_bold))){
			if( Boolean.parseBoolean(newValue.toString()) ){
				// The warning shows only when the option is turned on. No dismiss listener is set
				// on it, and the value is accepted either way.
				new AlertDialog.Builder(getActivity())   
			    .setMessage(getResources().getString(R.string.pref_force_en_bold_alert))   
			    .setTitle(android.R.string.dialog_alert_title)   
			    .setPositiveButton(android.R.string.yes, new BoldWarningDialogListener(this))   
			    .show();
			}
			
			handled = true;
		} else if(key.equals(getString(R.string.pref_online_group))){
			// Updates onlineGroupPref, the preference that reaches this branch, and records the
			// change in onlineGroupChanged.
			setOnlineGroupSummary(onlineGroupPref, newValue.toString());
			onlineGroupChanged = true;
			handled = true;
		}
		
		return handled;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	
}
