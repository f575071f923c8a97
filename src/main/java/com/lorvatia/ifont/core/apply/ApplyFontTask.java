/*
 * Runs the font install for an applier off the main thread behind a non-cancelable progress
 * dialog. The work step branches on the applier's type. The result step then either increments the
 * apply count and calls onApplyDone(true), or shows the error dialog from
 * FontApplier.showApplyError. Zero means success in every branch.
 */
package com.lorvatia.ifont.core.apply;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.FontManager;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.preference.SettingsStore;
import com.lorvatia.ifont.util.AppLog;

public class ApplyFontTask extends AsyncTask<TypefaceFont, Integer, Integer> {

    private final FontApplier owner;
    private FontManager helper = new FontManager();
    private ProgressDialog progressDialog;

    public ApplyFontTask(FontApplier applier) {
        super();
        this.owner = applier;
    }

    /**
     * 显示进度条
     */
    private void showProgress() {
        // The dialog is built once per task and the user cannot dismiss it, so it stays until
        // onApplyResult closes it. A failure of show is ignored and the work still runs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(owner.activity);
            progressDialog.setMessage(owner.activity.getString(R.string.confirm_applying_message));
            progressDialog.setCancelable(false);
        }

        try {
            progressDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * 隐藏进度条
     */
    private void dismissProgress() {
        try {
            if (progressDialog != null) {
                // Clearing the field after dismissing makes a repeated call do nothing.
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            AppLog.logError("", "dismissDialog exception");
        }
    }

    /**
     * 执行字体的应用操作
     *
     * @param params 执行的参数
     * @return 执行结果
     */
    protected Integer applyInBackground(TypefaceFont... params) {
        TypefaceFont fontOwner = params[0];
        // These appliers report success as a boolean, mapped to 0 for true and 1 for false; 1
        // reaches the error dialog as "error code is 1".
        if (owner instanceof FontExportAction) {
            FontExportAction tfa = (FontExportAction) owner;
            return tfa.isFontInstalled() ? 0 : 1;
        } else if (owner instanceof FontApplier2) {
            FontApplier2 font2 = (FontApplier2) owner;
            return font2.installFonts();
        } else {
            // All other appliers go through FontManager with the font passed to execute.
            return helper.applyFont(fontOwner);
        }
    }

    /**
     * 更新应用结果
     */
    protected void onApplyResult(Integer result) {
        super.onPostExecute(result);
        // The progress dialog is closed before branching, so the error dialog and onApplyDone run
        // after it is gone.
        dismissProgress();

        // Only success increments the stored apply count; failures pass their code on unchanged.
        if (result == 0) {
            SettingsStore settings = SettingsStore.getInstance(IFontApplication.getInstance());
            settings.incrementApplyCount();
            owner.onApplyDone(true);
        } else {
            FontApplier.showApplyError(owner.activity, result);
        }
    }

    @Override
    protected Integer doInBackground(TypefaceFont... params) {
        return applyInBackground(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        onApplyResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        try {
            showProgress();
        } catch (Exception e) {
            AppLog.logError("", "showDialog exception");
        }
    }

}
