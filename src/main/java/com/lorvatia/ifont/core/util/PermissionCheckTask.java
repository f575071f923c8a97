/*
 * Async action whose result is whether RootShell managed to grant this app the
 * CHANGE_CONFIGURATION permission.
 */
package com.lorvatia.ifont.core.util;

import android.Manifest;
import android.app.Activity;

import com.lorvatia.ifont.util.RootShell;

final class PermissionCheckTask implements com.arasthel.asyncjob.AsyncJob.AsyncAction<Boolean> {
    final Activity activity;

    PermissionCheckTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean doAsync() {
        return hasChangeConfigPermission();
    }

    public Boolean hasChangeConfigPermission() {
        Boolean enable_setting = RootShell.grantPermission(activity.getPackageName(),
                Manifest.permission.CHANGE_CONFIGURATION);

        return enable_setting;
    }
}
