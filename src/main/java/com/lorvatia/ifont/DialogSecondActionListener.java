/*
 * Button listener that runs the LicenseDialog's secondAction on click; a null action is skipped,
 * and the button index is ignored.
 */
package com.lorvatia.ifont;

import android.content.DialogInterface;

final class DialogSecondActionListener implements DialogInterface.OnClickListener {

	final LicenseDialog dialog;

	DialogSecondActionListener(LicenseDialog _dialogFragment) {
		dialog = _dialogFragment;
	}

	@Override
	public final void onClick(DialogInterface dialog_, int which) {
		if (dialog.secondAction != null)
			dialog.secondAction.run();
	}

}
