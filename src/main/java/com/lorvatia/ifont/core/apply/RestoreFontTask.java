/*
 * Restores a font in the background behind a non-cancelable progress dialog, using the operation
 * code chosen in the restore dialog. Result 0 calls onApplyDone(false), and any other result goes
 * to FontApplier.showApplyError. Unlike ApplyFontTask, it does not touch the apply count.
 */
package com.lorvatia.ifont.core.apply;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.lorvatia.ifont.core.FontManager;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.util.AppLog;

public class RestoreFontTask extends AsyncTask<Integer, Integer, Integer> {

    private final FontApplier owner;
    private FontManager helper = new FontManager();
    private ProgressDialog progressDialog;

    public RestoreFontTask(FontApplier owner) {
        super();
        this.owner = owner;
    }

    /**
     * 显示进度条
     */
    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(owner.activity);
            progressDialog.setMessage(owner.activity.getString(R.string.confirm_restoring_message));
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
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            AppLog.logError("", "dismissDialog exception");
        }
    }

    /**
     * 在后台执行恢复操作
     *
     * @param params 参数
     * @return 执行结果
     */
    protected Integer restoreInBackground(Integer... params) {
        // Operation 4 is used when no code is passed, the same code the restore dialog sends for
        // its last item.
        int op = 4;
        if (params != null && params.length > 0) {
            op = params[0];
        }
        // FontApplier2 owners ignore the operation code and always restore through
        // applyDefaultFont.
        if (owner instanceof FontApplier2) {
            FontApplier2 cc = (FontApplier2) owner;
            return cc.applyDefaultFont();
        }
        // Other owners hand the code to FontManager, for example 3 from the backup item or 4 from
        // the other item.
        return helper.handleOperation(owner.activity, op);
    }

    /**
     * 处理恢复结果
     */
    protected void onRestoreResult(Integer result) {
        super.onPostExecute(result);
        dismissProgress();
        if (result == 0) {
            owner.onApplyDone(false);
        } else {
            FontApplier.showApplyError(owner.activity, result);
        }
    }

    @Override
    protected Integer doInBackground(Integer[] params) {
        return restoreInBackground(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        onRestoreResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // showProgress already catches failures of show, so no extra guard wraps this call.
        showProgress();
    }

}
