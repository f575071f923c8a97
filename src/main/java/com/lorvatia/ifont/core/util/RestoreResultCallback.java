/*
 * Main-thread handler for a restore job's boolean result. It dismisses the restore progress
 * dialog, then shows the font-size dialog on success or opens the display settings otherwise.
 */
package com.lorvatia.ifont.core.util;

import android.app.Activity;

import com.lorvatia.ifont.DialogBuilder;

final class RestoreResultCallback implements com.arasthel.asyncjob.AsyncJob.AsyncResultAction<Boolean> {

    final Activity activity;

    RestoreResultCallback(Activity activity1) {
        this.activity = activity1;
    }

    @Override
    public void onResult(Boolean restoresuccess) {

        CommonUtil.dismissRestoreProgress();

        if (restoresuccess.booleanValue()) {
            DialogBuilder.showFontSizeDialog(activity);
        } else {
            ThemeUtils.openDisplaySettings(activity);
        }
    }
}
