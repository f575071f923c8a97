/*
 * Closes the changelog screen by finishing its activity when the bound view is clicked.
 */
package com.lorvatia.ifont.ui;

import android.view.View;

class ChangelogCloseListener implements View.OnClickListener {
	final ChangelogActivity activity;

	ChangelogCloseListener(ChangelogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
