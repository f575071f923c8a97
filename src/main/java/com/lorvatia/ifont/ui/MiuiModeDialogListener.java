/*
 * Positive-button listener for the warning FontSettingsFragment shows when change mode "3" is
 * picked; it keeps that fragment.
 */
package com.lorvatia.ifont.ui;

import android.content.DialogInterface;

/**
 * miui
 *
 */

class MiuiModeDialogListener implements DialogInterface.OnClickListener{
	
	final FontSettingsFragment fragment;
	
	MiuiModeDialogListener(FontSettingsFragment _f){
		fragment = _f;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
	
}
