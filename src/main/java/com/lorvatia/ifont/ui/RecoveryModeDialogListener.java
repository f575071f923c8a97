/*
 * Positive-button listener for the warning FontSettingsFragment shows when change mode "6" is
 * picked; it keeps that fragment.
 */
package com.lorvatia.ifont.ui;

import android.content.DialogInterface;

/**
 * recovery 
 *
 */

class RecoveryModeDialogListener implements DialogInterface.OnClickListener{

	final FontSettingsFragment fragment;
	
	RecoveryModeDialogListener(FontSettingsFragment _f){
		fragment = _f;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
	
}
