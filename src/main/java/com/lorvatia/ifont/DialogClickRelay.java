/*
 * Relays a dialog click's index to the DialogBuilder's itemCallback; the click is lost when that
 * callback is unset.
 */
package com.lorvatia.ifont;

import android.content.DialogInterface;

class DialogClickRelay implements DialogInterface.OnClickListener {
    final DialogBuilder dialog;

    DialogClickRelay(DialogBuilder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reads the callback on each click, so setting it after construction still takes effect.
        if(this.dialog.itemCallback != null) {
            this.dialog.itemCallback.onItem(which);
        }
    }
}
