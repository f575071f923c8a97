/*
 * Handles clicks on the donate setting of FontSettingsFragment. Once the app reports a donation it
 * opens the font size dialog, otherwise the donate dialog. It always returns true, consuming the
 * click.
 */
package com.lorvatia.ifont.ui;

import android.app.Activity;
import android.preference.Preference;

import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.IFontApplication;

class DonateClickListener implements Preference.OnPreferenceClickListener{

	final FontSettingsFragment fragment;
	
	DonateClickListener(FontSettingsFragment _f){
		fragment = _f;
	}
	
	@Override
	public boolean onPreferenceClick(Preference preference) {
		
		if( IFontApplication.getInstance().isDonated() ){
			DialogBuilder.showFontSizeDialog(fragment.getActivity());
		}else{
			DialogBuilder.showDonateDialog((Activity)fragment.getActivity(), null);
		}
		
		return true;
	}
}
