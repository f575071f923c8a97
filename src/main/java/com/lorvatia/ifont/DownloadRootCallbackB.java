/*
 * RootActionCallback form of the same step: it ignores the value and passes its Activity to
 * CommonUtil.downOnekeyRoot.
 */
package com.lorvatia.ifont;

import android.app.Activity;

import com.lorvatia.ifont.core.util.CommonUtil;

final class DownloadRootCallbackB implements RootActionCallback {

    final Activity activity;

    DownloadRootCallbackB(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRootAction(int val) {

        CommonUtil.downOnekeyRoot(activity);
    }

}
