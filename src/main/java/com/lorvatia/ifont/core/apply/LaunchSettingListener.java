/*
 * Negative-button callback for the space warning. Whatever index arrives, it calls
 * CommonUtil.launchSetting with the held activity.
 */
package com.lorvatia.ifont.core.apply;

import android.support.v4.app.FragmentActivity;

import com.lorvatia.ifont.IndexCallback;
import com.lorvatia.ifont.core.util.CommonUtil;

final class LaunchSettingListener implements IndexCallback {
    final FragmentActivity activity;

    LaunchSettingListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndex(int index) {
        CommonUtil.launchSetting(activity);
    }
}
