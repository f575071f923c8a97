/*
 * Positive callback of the recovery dialog: tries a reboot into recovery and, if that returns
 * false, shows the failure dialog on that activity.
 */
package com.lorvatia.ifont.core.util;

import android.support.v4.app.FragmentActivity;

import com.lorvatia.ifont.ActionCallback;
import com.lorvatia.ifont.util.RootShell;

final class RecoveryRebootListener implements ActionCallback {
    final FragmentActivity activity;

    RecoveryRebootListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int which) {
        // showRebootFailDialog sees the Arabic type here too, so the recovery failure text is
        // shown.
        if (!RootShell.rebootToRecovery()) {
            RebootDialogs.showRebootFailDialog(activity);
        }
    }
}
