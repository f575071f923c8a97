/*
 * Click listener for the color font setting that passes the fragment's activity to CommonUtil for
 * the work.
 */
package com.lorvatia.ifont.ui;

import android.preference.Preference;

import com.lorvatia.ifont.core.util.CommonUtil;

/**
 * Installs or uninstalls the color font.
 *
 */
class ColorFontClickListener implements Preference.OnPreferenceClickListener{

	final FontSettingsFragment fragment;
	
	ColorFontClickListener(FontSettingsFragment _f){
		fragment = _f;
	}
	
	@Override
	public boolean onPreferenceClick(Preference preference) {
		CommonUtil.installOrUninstallColorFont(fragment.getActivity());
		// Returning false leaves the click unconsumed, so the default click handling still runs.
		return false;
	}

}
