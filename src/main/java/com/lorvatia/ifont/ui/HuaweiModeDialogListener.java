/*
 * Positive-button listener for the warning FontSettingsFragment shows when change mode "5" is
 * picked; it keeps that fragment.
 */
package com.lorvatia.ifont.ui;

import android.content.DialogInterface;

/**
 * 华为
 *
 */

class HuaweiModeDialogListener implements DialogInterface.OnClickListener{

	final FontSettingsFragment fragment;
	
	HuaweiModeDialogListener(FontSettingsFragment _f){
		fragment =_f;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
	
}
