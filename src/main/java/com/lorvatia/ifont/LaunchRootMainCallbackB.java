/*
 * ActionCallback form of the same step: it ignores the value and calls CommonUtil.launchRootMain
 * with its activity.
 */
package com.lorvatia.ifont;

import android.app.Activity;

import com.lorvatia.ifont.core.util.CommonUtil;

final class LaunchRootMainCallbackB implements ActionCallback {

    final Activity activity;

    LaunchRootMainCallbackB(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int which_val) {
        CommonUtil.launchRootMain(activity);
    }
}
