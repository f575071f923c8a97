/*
 * Button listener that runs the LicenseDialog's thirdAction on click; it does nothing when the
 * action is null and ignores the button index.
 */
package com.lorvatia.ifont;

import android.content.DialogInterface;

final class DialogThirdActionListener implements DialogInterface.OnClickListener {

	final LicenseDialog dialog;

	DialogThirdActionListener(LicenseDialog _dialogFragment) {
		dialog = _dialogFragment;
	}

	@Override
	public final void onClick(DialogInterface dialog_, int which) {
		if (dialog.thirdAction != null)
			dialog.thirdAction.run();
	}

}
