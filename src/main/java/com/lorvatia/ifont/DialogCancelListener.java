/*
 * Forwards a dialog cancel to the DialogBuilder's cancelCallback, and does nothing when no
 * callback is set.
 */
package com.lorvatia.ifont;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {

    final DialogBuilder holder;


    DialogCancelListener(DialogBuilder holder) {
        this.holder = holder;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.holder.cancelCallback != null) {
            this.holder.cancelCallback.onCallback();
        }
    }
}
