/*
 * Confirm callback for createCustomApk. When a file already exists at getApkPath, it reports
 * success at once. Otherwise it starts CreateApkTask with forApply false, which builds and copies
 * before showing the result.
 */
package com.lorvatia.ifont.core.apply;

import java.io.File;

import com.lorvatia.ifont.ActionCallback;

class CreateApkConfirmListener implements ActionCallback {
    final FlipFontCustomApkAction action;

    CreateApkConfirmListener(final FlipFontCustomApkAction action) {
        this.action = action;
    }

    @Override
    public void onAction(final int index) {
        String apkPath = action.getApkPath();
        if (new File(apkPath).exists()) {
            action.showCustomApkResult(true);
        } else {
            new CreateApkTask(action, false).execute();
        }
    }
}
