/*
 * Negative callback of the reboot confirmation; the index is ignored and nothing changes.
 */
package com.lorvatia.ifont.core.util;

import com.lorvatia.ifont.IndexCallback;

final class ApplyRebootCancelListener implements IndexCallback {
    ApplyRebootCancelListener() {
    }

    @Override
    public void onIndex(int index) {

    }
}
