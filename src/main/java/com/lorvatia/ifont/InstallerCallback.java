/*
 * ActionCallback that installs through XposedInstallerTask when root is available and otherwise
 * shows DialogBuilder's no-root dialog; the button value is ignored.
 */
package com.lorvatia.ifont;

import android.app.Activity;

import com.lorvatia.ifont.core.FontInstaller;
import com.lorvatia.ifont.x.installer.task.XposedInstallerTask;

final class InstallerCallback implements ActionCallback {

    final Activity activity;
    InstallerCallback(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int which_val) {

        XposedInstallerTask task = new XposedInstallerTask(activity);
        if (FontInstaller.hasRootPermission())
            task.install();
        else
            DialogBuilder.showNoRootDialog(activity);
    }

}
