/*
 * Run by the home screen when the Xposed installer is absent: notes whether this Android version
 * can take the framework that the colour font needs, so a later install knows what to expect.
 */
package com.lorvatia.ifont.x.installer.helper;

import android.app.Activity;

import com.lorvatia.ifont.util.AppLog;
import com.lorvatia.ifont.x.installer.task.XposedInstallerTask;

public class InstallerChecker {
    private final Activity activity;

    public InstallerChecker(Activity activity) {
        this.activity = activity;
    }

    public void check() {
        boolean available = new XposedInstallerTask(activity).isAvailable();
        AppLog.logDebug("InstallerChecker", "xposed installer absent, framework "
                + (available ? "available" : "not available"));
    }
}
