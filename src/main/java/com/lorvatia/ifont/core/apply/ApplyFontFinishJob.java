/*
 * Closes the controller's progress dialog and, with the root result as success, sends applyType 1
 * to applyFontWithDialog and any other type to applyFontFromSettings.
 */
package com.lorvatia.ifont.core.apply;

class ApplyFontFinishJob implements com.arasthel.asyncjob.AsyncJob.OnMainThreadJob {
    final ApplyFontStartJob start;
    final boolean success;

    ApplyFontFinishJob(ApplyFontStartJob start, boolean success) {
        this.start = start;
        this.success = success;
    }

    @Override
    public void doInUIThread() {
        start.owner.dismissLoadingDialog();
        if (start.applyType == 1) {
            start.owner.applyFontWithDialog(success);
        } else {
            start.owner.applyFontFromSettings(success);
        }
    }
}
