/*
 * ActionCallback that calls the two-argument CommonUtil.downOnekeyRoot with the activity and
 * AppInfo given at construction. Both fields are final, so an instance always acts on the same
 * pair; the int is ignored.
 */
package com.lorvatia.ifont;

import android.support.v4.app.FragmentActivity;

import com.lorvatia.ifont.beans.AppInfo;
import com.lorvatia.ifont.core.util.CommonUtil;

final class DownloadRootWithInfoCallback implements ActionCallback {

    final FragmentActivity activity;
    final AppInfo appInfo;

    DownloadRootWithInfoCallback(FragmentActivity activity, AppInfo appInfo) {
        this.activity = activity;
        this.appInfo = appInfo;
    }

    @Override
    public void onAction(int val) {

        CommonUtil.downOnekeyRoot(activity, appInfo);
    }

}
