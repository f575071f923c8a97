/*
 * Positive callback of the apply error dialog: it starts FontSettingActivity from the given
 * activity so the user can change the font settings after a failure.
 */
package com.lorvatia.ifont.core.apply;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.lorvatia.ifont.ActionCallback;
import com.lorvatia.ifont.ui.FontSettingActivity;

final class OpenSettingListener implements ActionCallback {
    final FragmentActivity activity;

    OpenSettingListener(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public void onAction(int which) {
        this.activity.startActivity(new Intent(this.activity, FontSettingActivity.class));
    }
}
