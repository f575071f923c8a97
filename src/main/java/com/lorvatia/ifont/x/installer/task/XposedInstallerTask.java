/*
 * Installs and removes the Xposed installer that the colour font needs, as root through the
 * package manager: the installer package ships in the app's assets as xposed_installer.apk.
 */
package com.lorvatia.ifont.x.installer.task;

import android.app.Activity;
import android.os.Build;
import android.widget.Toast;

import com.lorvatia.download.util.DownloadUtils;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.util.RootShell;

import java.io.File;

public class XposedInstallerTask {

    static final String INSTALLER_PACKAGE = "de.robv.android.xposed.installer";
    static final String INSTALLER_ASSET = "xposed_installer.apk";

    private final Activity activity;

    public XposedInstallerTask(Activity activity) {
        this.activity = activity;
    }

    /** The Xposed framework runs on Android 4.0.3 to 8.1. */
    public boolean isAvailable() {
        return Build.VERSION.SDK_INT >= 15 && Build.VERSION.SDK_INT <= 27;
    }

    public void install() {
        File apk = new File(activity.getCacheDir(), INSTALLER_ASSET);
        boolean done;
        try {
            done = DownloadUtils.copyStreamToFile(activity.getAssets().open(INSTALLER_ASSET), apk.getPath())
                    && RootShell.runWithRootFallback("pm install -r \"" + apk.getPath() + "\"");
        } catch (Exception e) {
            done = false;
        }
        report(done, R.string.xposed_install_done, R.string.xposed_install_failed);
    }

    public void uninstall() {
        report(RootShell.runWithRootFallback("pm uninstall " + INSTALLER_PACKAGE),
                R.string.xposed_uninstall_done, R.string.xposed_uninstall_failed);
    }

    private void report(boolean done, int doneText, int failedText) {
        Toast.makeText(activity, done ? doneText : failedText, Toast.LENGTH_LONG).show();
    }
}
