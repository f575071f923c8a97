/*
 * ActionCallback that ignores the value and passes its stored FragmentActivity to
 * CommonUtil.downOnekeyRoot.
 */
package com.lorvatia.ifont;

import android.support.v4.app.FragmentActivity;

import com.lorvatia.ifont.core.util.CommonUtil;

final class DownloadRootCallback implements ActionCallback {


    final FragmentActivity activity;

    DownloadRootCallback(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int val) {

        CommonUtil.downOnekeyRoot(activity);
    }

}
