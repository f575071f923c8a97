/*
 * Backs up all fonts through FontManager on a worker thread. When showProgress is set,
 * onPreExecute shows a blocking progress dialog, doInBackground deletes the old backup directory
 * first, and onPostExecute reports the outcome through BackupHelper. Otherwise the backup runs
 * with no dialogs at all.
 */
package com.lorvatia.ifont.core.util;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.lorvatia.download.util.DownloadUtils;
import com.lorvatia.ifont.core.FontManager;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.util.AppLog;

import java.io.IOException;

class BackupTask extends AsyncTask<Void, Void, Integer> {

    final BackupHelper owner;
    private ProgressDialog progressDialog;
    private boolean showProgress;

    public BackupTask(BackupHelper backupHelper, boolean showProgress) {
        owner = backupHelper;
        this.showProgress = showProgress;
    }

    private void showDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(owner.activity);
            progressDialog.setMessage(owner.activity.getString(R.string.confirm_loading_message));
            // Not cancelable, so the user can't dismiss it before onPostExecute does.
            progressDialog.setCancelable(false);
        }

        // Any exception from show() is swallowed, so the backup still proceeds without a visible
        // dialog.
        try {
            progressDialog.show();
        } catch (Exception exception) {
            // ignore
        }
    }

    private void dismissDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                // Cleared so that a later showDialog call builds a new dialog instead of reusing a
                // dismissed one.
                progressDialog = null;
            }
        } catch (Exception e) {
            AppLog.logError("", "dismissDialog exception");
        }
    }

    @Override
    protected Integer doInBackground(Void... voids) {

        // Stays -1 when backupAllFonts throws, which onPostExecute reports as a failure.
        int result = -1;

        FontManager fontManager = new FontManager();
        try {
            // Only the visible path removes the old backup; a silent run calls backupAllFonts with
            // the existing backup directory still in place.
            if (this.showProgress) {
                // delete old backup
                DownloadUtils.deletePath(FontPaths.BACKUP_DIR);
            }

            result = fontManager.backupAllFonts();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);

        dismissDialog();

        // 可选提示框
        if (this.showProgress) {
            // Only a result of 0 counts as success; any other value, including the -1 default,
            // shows the failure message.
            owner.showBackupResult(result == 0);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if (showProgress) {
            showDialog();
        }
    }

}
