/*
 * Checks on a background thread whether the owner's font passes signature verification, then picks
 * the next step on the main thread. An installed font package is verified by its package
 * signature. Otherwise the archive at the font path is checked with isArchiveMonotype and, failing
 * that, with verifyFileSignature. Success leads to applyInstalledFont; a failure with the package
 * installed asks to uninstall it, and otherwise handleCurrentFont runs.
 */
package com.lorvatia.ifont.core.apply;

import android.os.AsyncTask;

import com.lorvatia.ifont.core.pack.SignatureVerifier;
import com.lorvatia.ifont.core.util.ThemeUtils;

class CheckFontTask extends AsyncTask<Void, Void, Boolean>  {
    final FontApplier2 owner;
    private boolean showProgress;

    public CheckFontTask(FontApplier2 fontApplier, boolean withProgress) {
        this.owner = fontApplier;
        this.showProgress = withProgress;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        SignatureVerifier signatureVerifier = new SignatureVerifier(owner.context);
        boolean ok;
        if (ThemeUtils.isPackageInstalled(owner.context, owner.font.getFontPackageName())) {
            // verify package signature
            ok = signatureVerifier.isPackageMonotype(owner.context, owner.font.getFontPackageName());


        } else {
            // verify file signature
            ok = signatureVerifier.isArchiveMonotype(owner.font.getFontPath());

            // A file passes if either check accepts it.
            if (!ok) {
                ok = SignatureVerifier.verifyFileSignature(owner.font.getFontPath());
            }
        }

        return ok;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (showProgress)
            owner.showLoading();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if (showProgress)
            owner.dismissLoading();

        if (result) {
            owner.applyInstalledFont();
        } else {
            // Installed state is queried again here instead of reusing the result from
            // doInBackground, so it reflects the package when the result arrives.
            if (ThemeUtils.isPackageInstalled(owner.context, owner.font.getFontPackageName())) {
                // uninstall
                owner.confirmUninstall(owner.font.getFontPackageName());
            } else {
                owner.handleCurrentFont();
            }
        }
    }
}
