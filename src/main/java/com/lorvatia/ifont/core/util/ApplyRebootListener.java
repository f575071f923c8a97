/*
 * Positive callback of the reboot confirmation: tries a root reboot and, if that returns false,
 * shows the failure dialog on the same activity.
 */
package com.lorvatia.ifont.core.util;

import android.support.v4.app.FragmentActivity;

import com.lorvatia.ifont.ActionCallback;
import com.lorvatia.ifont.util.RootShell;

final class ApplyRebootListener implements ActionCallback {
    final FragmentActivity activity;

    ApplyRebootListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int which) {
        // Shows the failure dialog on the activity that showed the confirmation.
        if (!RootShell.rebootDevice()) {
            RebootDialogs.showRebootFailDialog(activity);
        }
    }
}
