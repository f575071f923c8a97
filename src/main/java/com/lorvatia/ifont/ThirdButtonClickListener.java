/*
 * Routes a dialog button click to the DialogBuilder's neutralCallback through onRootAction, and
 * skips the call when no callback is set.
 */
package com.lorvatia.ifont;

import android.content.DialogInterface;

class ThirdButtonClickListener implements DialogInterface.OnClickListener {

    final DialogBuilder holder;

    ThirdButtonClickListener(DialogBuilder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (holder.neutralCallback != null) {
            holder.neutralCallback.onRootAction(which);
        }
    }
}
