/*
 * Routes a dialog button click to the DialogBuilder's positiveCallback with the which value, and
 * does nothing when that callback is null.
 */
package com.lorvatia.ifont;

import android.content.DialogInterface;

class FirstButtonClickListener implements DialogInterface.OnClickListener {

    final DialogBuilder holder;

    FirstButtonClickListener(DialogBuilder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (holder.positiveCallback != null) {
            holder.positiveCallback.onAction(which);
        }
    }
}
