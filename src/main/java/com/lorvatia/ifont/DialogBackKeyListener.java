/*
 * Consumes Back and Search presses while the owning DialogBuilder's cancelable flag is false, so
 * those keys can't close the dialog; otherwise it returns false and normal key handling runs.
 */
package com.lorvatia.ifont;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogBackKeyListener implements DialogInterface.OnKeyListener {

    final DialogBuilder holder;

    DialogBackKeyListener(DialogBuilder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return  !this.holder.cancelable &&
                (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH);
    }
}
