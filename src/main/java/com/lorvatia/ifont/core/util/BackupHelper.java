/*
 * Runs a font backup in the background and, when asked, reports its outcome in an alert dialog.
 * startBackup creates a BackupTask, which reads the activity from this helper. When the task
 * finishes on the main thread, it calls showBackupResult back on this helper.
 */
package com.lorvatia.ifont.core.util;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.lib.R;

public class BackupHelper {

    protected final FragmentManager fragmentManager;
    protected final FragmentActivity activity;

    public BackupHelper(FragmentActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    /**
     * Picks the success or failure message and shows a dialog with only a positive button,
     * registered in the fragment manager under the tag "showBackupResult".
     */
    final void showBackupResult(boolean success) {
        String text = success ? activity.getString(R.string.force_backup_success) : activity.getString(R.string.force_backup_fail);
        DialogBuilder dialogBuilder = DialogBuilder.create(activity)
                .setTitle2(activity.getString(android.R.string.dialog_alert_title))
                .setMessage(text);
        dialogBuilder.setPositiveCallback(new BackupDialogListener(this));
        dialogBuilder.setNegativeShown(false);
        dialogBuilder.show2(fragmentManager, "showBackupResult");
    }

    public void startBackup(boolean showProgress) {
        new BackupTask(this, showProgress).execute();
    }
}
