/*
 * Returns true, which marks the key as handled, only for Back or Search while the builder is not
 * cancelable. All other keys pass through to the dialog.
 */
package com.lorvatia.ifont;

import android.content.DialogInterface;
import android.view.KeyEvent;

class KeyBlocker implements DialogInterface.OnKeyListener {
    final DialogBuilder dialogBuilder;

    KeyBlocker(DialogBuilder dialogBuilder) {
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return !dialogBuilder.cancelable && (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH);
    }
}
