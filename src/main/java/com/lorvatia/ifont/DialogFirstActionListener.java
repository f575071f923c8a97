/*
 * Button listener that runs the owning LicenseDialog's firstAction on click and does nothing when
 * that action is null; the button index is ignored.
 */
package com.lorvatia.ifont;

import android.content.DialogInterface;

final class DialogFirstActionListener implements DialogInterface.OnClickListener {

	final LicenseDialog dialog;

	DialogFirstActionListener(LicenseDialog _dialogFragment) {
		dialog = _dialogFragment;
	}

	@Override
	public final void onClick(DialogInterface dialog_, int which) {
		if (dialog.firstAction != null)
			dialog.firstAction.run();
	}

}
