/*
 * RootActionCallback that ignores the value and calls CommonUtil.launchRootMain with its stored
 * activity.
 */
package com.lorvatia.ifont;

import android.app.Activity;

import com.lorvatia.ifont.core.util.CommonUtil;

final class LaunchRootMainCallback implements RootActionCallback {

    final Activity activity;

    LaunchRootMainCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRootAction(int val) {

        CommonUtil.launchRootMain(activity);
    }

}
