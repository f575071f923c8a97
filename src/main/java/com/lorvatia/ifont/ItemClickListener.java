/*
 * Passes the which position it receives to the builder's itemCallback. The callback is looked up
 * when the call arrives, and nothing happens if none is set.
 */
package com.lorvatia.ifont;

import android.view.View;

class ItemClickListener implements com.afollestad.materialdialogs.i {
    final DialogBuilder dialogBuilder;

    ItemClickListener(DialogBuilder dialogBuilder) {
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public void a(com.afollestad.materialdialogs.c_2 dialog, View itemView, int which, CharSequence text) {
        if (dialogBuilder.itemCallback != null) {
            dialogBuilder.itemCallback.onInt(which);
        }
    }
}
