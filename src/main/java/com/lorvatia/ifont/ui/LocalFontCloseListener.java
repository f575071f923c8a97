/*
 * Closes the local fonts screen by finishing FontLocalActivity when the bound view is clicked.
 */
package com.lorvatia.ifont.ui;

import android.view.View;

class LocalFontCloseListener implements View.OnClickListener {
	final FontLocalActivity activity;

	LocalFontCloseListener(FontLocalActivity showFontsActivity) {
		activity = showFontsActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
