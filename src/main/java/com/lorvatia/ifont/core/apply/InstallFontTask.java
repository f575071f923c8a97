/*
 * Builds an APK for the owner's font on a background thread and routes the outcome back to the
 * FontApplier2 on the main thread. With download true, a successful build leads to applyCustomFont
 * and a failure to handleCurrentFont. With download false, the built FontPaths.CUSTOM_APK is also
 * copied to owner.getApkPath(), and the result goes to showCustomApkResult.
 */
package com.lorvatia.ifont.core.apply;

import android.os.AsyncTask;

import com.lorvatia.download.util.DownloadUtils;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.install.SampkgBuilder;

class InstallFontTask extends AsyncTask<Void, Void, Boolean> {
    final FontApplier2 owner;
    private boolean download;

    public InstallFontTask(FontApplier2 fontApplier, boolean download) {
        this.owner = fontApplier;
        this.download = download;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        boolean ok;

        ok = SampkgBuilder.packSampleFont(owner.context, owner.font);

        // The copy is skipped when the build fails, so result is false and no copy is attempted.
        if (ok && !download) {
            ok = DownloadUtils.copyFile(FontPaths.CUSTOM_APK, owner.getApkPath());
        }

        return ok;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        owner.showLoading();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        owner.dismissLoading();
        if (download) {
            if (result) {
                owner.applyCustomFont();
            } else {
                owner.handleCurrentFont();
            }
        } else {
            owner.showCustomApkResult(result);
        }

    }
}
