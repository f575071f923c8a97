/*
 * Dialog listener that starts the activity's download whichever button was pressed, since the
 * which argument is not checked.
 */
package com.lorvatia.ifont.ui;

import android.content.DialogInterface;

class FontPViewDialogClickListener implements android.content.DialogInterface.OnClickListener {

    final FontPViewTabActivity activity;
    FontPViewDialogClickListener(FontPViewTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.startDownload();
    }
}
