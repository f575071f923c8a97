/*
 * ActionCallback that holds a plain Activity, ignores the value and calls
 * CommonUtil.downOnekeyRoot with it.
 */
package com.lorvatia.ifont;

import android.app.Activity;

import com.lorvatia.ifont.core.util.CommonUtil;

final class DownloadRootCallbackC implements ActionCallback {

    final Activity activity;

    DownloadRootCallbackC(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int val) {

        CommonUtil.downOnekeyRoot(activity);
    }

}
