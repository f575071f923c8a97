/*
 * When the dialog is cancelled, calls the builder's cancelCallback if one is set. The field is
 * read when the cancel happens.
 */
package com.lorvatia.ifont;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
    final DialogBuilder dialogBuilder;

    CancelListener(DialogBuilder dialogBuilder) {
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (dialogBuilder.cancelCallback != null) {
            dialogBuilder.cancelCallback.onCallback();
        }
    }
}
