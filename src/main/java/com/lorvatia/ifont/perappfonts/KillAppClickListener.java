/*
 * Handles the yes button of AppUtils.showKillDialog by sending the update broadcast with Kill set
 * for the stored package. It ignores which dialog and button fired it.
 */
package com.lorvatia.ifont.perappfonts;

import android.content.Context;
import android.content.DialogInterface;

final class KillAppClickListener implements DialogInterface.OnClickListener {
    final Context context;
    final String packageName;

    KillAppClickListener(Context c, String pkg) {
        this.context = c;
        this.packageName = pkg;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        AppUtils.updatePermissionsAndKill(this.context, this.packageName);
    }
}
