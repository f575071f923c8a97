/*
 * Passes a dialog click's index to the DialogBuilder's itemCallback, and drops the click when no
 * callback is set.
 */
package com.lorvatia.ifont;

import android.content.DialogInterface;

class DialogClickForwarder implements DialogInterface.OnClickListener {
    final DialogBuilder dialog;

    DialogClickForwarder(DialogBuilder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The callback is read at click time, so it may be assigned after this listener is
        // created.
        if(this.dialog.itemCallback != null) {
            this.dialog.itemCallback.onItem(which);
        }
    }
}
