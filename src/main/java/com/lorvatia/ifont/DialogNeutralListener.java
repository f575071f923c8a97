/*
 * Neutral-button listener that forwards the clicked index to the LicenseDialog's resultCallback,
 * and does nothing if the callback is null.
 */
package com.lorvatia.ifont;

import android.content.DialogInterface;

final class DialogNeutralListener implements DialogInterface.OnClickListener {

	final LicenseDialog dialog;

	DialogNeutralListener(LicenseDialog _dialogFragment) {
		dialog = _dialogFragment;
	}

	@Override
	public final void onClick(DialogInterface dialog_, int which) {
		if (dialog.resultCallback != null)
			dialog.resultCallback.onResult(which);
	}

}
