/*
 * Background job wrapped in the action's loading dialog. onPreExecute shows the dialog.
 * doInBackground runs SystemFontPackager.buildSystemFontPackage and, when not applying, copies
 * CUSTOM_APK to getApkPath. onPostExecute dismisses the dialog, then either continues to
 * applyCustomApk on success or shows the create result.
 */
package com.lorvatia.ifont.core.apply;

import android.os.AsyncTask;

import com.lorvatia.download.util.DownloadUtils;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.install.SystemFontPackager;

class CreateApkTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * True on the install path, where no copy is written; false when a shareable copy must also be
     * made.
     */
    private boolean forApply;
    final FlipFontCustomApkAction action;

    public CreateApkTask(final FlipFontCustomApkAction action, boolean forApply) {
        super();
        this.action = action;
        this.forApply = forApply;
    }

    protected Boolean runTask(Void... params) {
        boolean ret = SystemFontPackager.buildSystemFontPackage(action.activity, action.font);
        // A failed build skips the copy. The copy's result replaces ret, so a failed copy also
        // reports failure.
        if (ret && !forApply) {
            String fontPath = action.getApkPath();
            // copy
            ret = DownloadUtils.copyFile(FontPaths.CUSTOM_APK, fontPath);
        }
        return ret;
    }

    protected void onResult(final Boolean result) {
        super.onPostExecute(result);
        action.dismissLoading();
        // In apply mode a failed build only dismisses the loading dialog and shows nothing else.
        if (forApply) {
            if (result) {
                // success.
                action.applyCustomApk();
            }
        } else {
            action.showCustomApkResult(result);
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return runTask(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        action.showLoading();
    }
}
