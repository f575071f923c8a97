/*
 * Opens the directory chooser when the font folder preference is clicked. It starts the chooser
 * through PrefActivity with request code 1, so that activity's onActivityResult receives the
 * chosen folder. Returning true marks the click as handled.
 */
package com.lorvatia.ifont.perappfonts;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;

import net.rdrei.android.dirchooser.DirectoryChooserActivity;

class DirChooserClickListener implements Preference.OnPreferenceClickListener {

	final PrefActivity activity;
	final Context context;

	DirChooserClickListener(PrefActivity a, Context c) {
		this.activity = a;
		this.context = c;
	}

	@SuppressWarnings("deprecation")
	public boolean onPreferenceClick(Preference arg0) {
		Intent intent = new Intent(context, DirectoryChooserActivity.class);

		this.activity.startActivityForResult(intent, 1);

		return true;
	}

}
