/*
 * Negative callback of the recovery dialog; the index is ignored and nothing is done.
 */
package com.lorvatia.ifont.core.util;

import com.lorvatia.ifont.IndexCallback;

final class RecoveryRebootCancelListener implements IndexCallback {
    RecoveryRebootCancelListener() {
    }

    @Override
    public void onIndex(int index) {

    }
}
