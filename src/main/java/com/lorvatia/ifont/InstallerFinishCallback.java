/*
 * Removal counterpart of the install callback. With root, it calls uninstall on a new
 * XposedInstallerTask for the stored activity; without root, it shows DialogBuilder's no-root
 * dialog instead.
 */
package com.lorvatia.ifont;

import android.app.Activity;

import com.lorvatia.ifont.core.FontInstaller;
import com.lorvatia.ifont.x.installer.task.XposedInstallerTask;

final class InstallerFinishCallback implements ActionCallback {

    final Activity activity;
    InstallerFinishCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int which_val) {
        XposedInstallerTask task = new XposedInstallerTask(activity);
        if (FontInstaller.hasRootPermission())
            task.uninstall();
        else
            DialogBuilder.showNoRootDialog(activity);
    }

}
