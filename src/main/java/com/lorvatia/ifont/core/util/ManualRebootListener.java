/*
 * Positive callback for the manual-reboot notice; it takes no action, so the dialog only closes.
 */
package com.lorvatia.ifont.core.util;

import com.lorvatia.ifont.ActionCallback;

final class ManualRebootListener implements ActionCallback {
    ManualRebootListener() {
    }

    @Override
    public void onAction(int which) {

    }
}
