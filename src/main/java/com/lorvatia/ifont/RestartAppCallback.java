/*
 * For any button value, passes the activity and the app's own package name to
 * ThemeUtils.uninstallPackage, then finishes the activity once that request is made.
 */
package com.lorvatia.ifont;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.lorvatia.ifont.core.util.ThemeUtils;

final class RestartAppCallback implements ActionCallback {

    final FragmentActivity activity;

    RestartAppCallback(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int which_val) {

        ThemeUtils.uninstallPackage((Context) activity, activity.getPackageName());
        activity.finish();
    }

}
