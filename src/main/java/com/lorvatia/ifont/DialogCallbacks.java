/*
 * Sends each of the three methods to one stored callback. a goes to the positive callback, b to
 * the negative and c to the neutral. Each passes the matching DialogInterface BUTTON constant, so
 * callbacks get the same values as on the platform path.
 */
package com.lorvatia.ifont;

import android.content.DialogInterface;

class DialogCallbacks extends com.afollestad.materialdialogs.h {
    final DialogBuilder dialogBuilder;

    DialogCallbacks(DialogBuilder dialogBuilder) {
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public void a(com.afollestad.materialdialogs.c_2 dialog) {
        if (dialogBuilder.positiveCallback != null) {
            dialogBuilder.positiveCallback.onAction(DialogInterface.BUTTON_POSITIVE);
        }
    }

    @Override
    public void b(com.afollestad.materialdialogs.c_2 dialog) {
        if (dialogBuilder.negativeCallback != null) {
            dialogBuilder.negativeCallback.onIndex(DialogInterface.BUTTON_NEGATIVE);
        }
    }

    @Override
    public void c(com.afollestad.materialdialogs.c_2 dialog) {

        if (dialogBuilder.neutralCallback != null) {
            dialogBuilder.neutralCallback.onRootAction(DialogInterface.BUTTON_NEUTRAL);
        }
    }
}
