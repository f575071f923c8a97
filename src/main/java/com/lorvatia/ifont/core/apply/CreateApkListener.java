/*
 * Positive-button callback of the create-APK prompt: an APK already at getApkPath is offered for
 * sharing at once, otherwise an InstallFontTask with false builds it.
 */
package com.lorvatia.ifont.core.apply;

import java.io.File;

import com.lorvatia.ifont.ActionCallback;

class CreateApkListener implements ActionCallback{

    final FontApplier2 owner;

    CreateApkListener(FontApplier2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(int which) {
        String customApkPath = owner.getApkPath();
        File file = new File(customApkPath);
        if (file.exists()) {
            owner.showCustomApkResult(true);
        } else {
            new InstallFontTask(owner,false).execute();
        }
    }
}
