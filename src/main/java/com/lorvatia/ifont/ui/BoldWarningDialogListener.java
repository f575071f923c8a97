/*
 * Positive-button listener for the warning FontSettingsFragment shows when the force bold option
 * is turned on; it keeps that fragment.
 */
package com.lorvatia.ifont.ui;

import android.content.DialogInterface;

/**
 * bold warning
 *
 */

class BoldWarningDialogListener implements DialogInterface.OnClickListener {

	final FontSettingsFragment fragment;
	
	BoldWarningDialogListener(FontSettingsFragment _f){
		fragment = _f;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
