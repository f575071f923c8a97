/*
 * Positive-button listener for the warning FontSettingsFragment shows when change mode "8" is
 * picked; it keeps that fragment.
 */
package com.lorvatia.ifont.ui;

import android.content.DialogInterface;

/**
 * Baidu mode
 *
 */

class BaiduModeDialogListener implements DialogInterface.OnClickListener{
	
	final FontSettingsFragment fragment;
	
	BaiduModeDialogListener(FontSettingsFragment _f){
		fragment = _f;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) { 
	}
	
}
