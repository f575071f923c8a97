/*
 * Positive-button callback for the backup result dialog, holding the BackupHelper that created it.
 */
package com.lorvatia.ifont.core.util;

import com.lorvatia.ifont.ActionCallback;

class BackupDialogListener implements ActionCallback {
    final BackupHelper owner;

    BackupDialogListener(BackupHelper backupHelper) {
        this.owner = backupHelper;
    }

    @Override
    public void onAction(int action) {

    }
}
