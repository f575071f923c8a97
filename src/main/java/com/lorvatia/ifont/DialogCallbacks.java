/*
 * Sends each of the three methods to one stored callback. onPositive goes to the positive
 * callback, onNegative to the negative and onNeutral to the neutral. Each passes the matching DialogInterface BUTTON constant, so
 * callbacks get the same values as on the platform path.
 */
package com.lorvatia.ifont;

import android.content.DialogInterface;

class DialogCallbacks extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {
    final DialogBuilder dialogBuilder;

    DialogCallbacks(DialogBuilder dialogBuilder) {
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public void onPositive(com.afollestad.materialdialogs.MaterialDialog dialog) {
        if (dialogBuilder.positiveCallback != null) {
            dialogBuilder.positiveCallback.onAction(DialogInterface.BUTTON_POSITIVE);
        }
    }

    @Override
    public void onNegative(com.afollestad.materialdialogs.MaterialDialog dialog) {
        if (dialogBuilder.negativeCallback != null) {
            dialogBuilder.negativeCallback.onIndex(DialogInterface.BUTTON_NEGATIVE);
        }
    }

    @Override
    public void onNeutral(com.afollestad.materialdialogs.MaterialDialog dialog) {

        if (dialogBuilder.neutralCallback != null) {
            dialogBuilder.neutralCallback.onRootAction(DialogInterface.BUTTON_NEUTRAL);
        }
    }
}
