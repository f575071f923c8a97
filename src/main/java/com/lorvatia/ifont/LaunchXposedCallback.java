/*
 * ActionCallback that ignores the value and calls CommonUtil.launchXposed with the activity given
 * at construction.
 */
package com.lorvatia.ifont;

import android.app.Activity;

import com.lorvatia.ifont.core.util.CommonUtil;

final class LaunchXposedCallback implements ActionCallback {

    final Activity activity ;

    LaunchXposedCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int which_val) {
        CommonUtil.launchXposed(activity);
    }

}
