/*
 * Lets a DialogInterface.OnClickListener act as an ActionCallback by forwarding the action index
 * to it.
 */
package com.lorvatia.ifont;

import android.content.DialogInterface;

final class DialogClickAdapter implements ActionCallback {
    final DialogInterface.OnClickListener listener;
    DialogClickAdapter(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAction(int which) {
        if(listener != null) {
            // The wrapped listener receives null for the dialog, so it must rely on which alone.
            listener.onClick(null, which);
        }
    }
}
