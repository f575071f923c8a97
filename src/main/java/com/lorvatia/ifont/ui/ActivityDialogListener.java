/*
 * Sends any button press of a dialog to the activity's onDialogConfirm, ignoring which button was
 * pressed.
 */
package com.lorvatia.ifont.ui;

import android.content.DialogInterface;

final class ActivityDialogListener implements DialogInterface.OnClickListener {

    final FontPViewTabActivity activity;

    ActivityDialogListener(FontPViewTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.onDialogConfirm();
    }
}
