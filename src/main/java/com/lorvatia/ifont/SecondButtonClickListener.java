/*
 * Routes a dialog button click to the DialogBuilder's negativeCallback as an index, and skips the
 * call when that callback is null.
 */
package com.lorvatia.ifont;

import android.content.DialogInterface;

class SecondButtonClickListener implements DialogInterface.OnClickListener {

    final DialogBuilder holder;

    SecondButtonClickListener(DialogBuilder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.holder.negativeCallback != null) {
            this.holder.negativeCallback.onIndex(which);
        }
    }
}
