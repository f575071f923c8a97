/*
 * Negative callback of the HuaweiApplier dialog; it does nothing when pressed.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.IndexCallback;

class HuaweiCancelListener implements IndexCallback {
    final HuaweiApplier applier;

    HuaweiCancelListener(HuaweiApplier huaweiApplier) {
        this.applier = huaweiApplier;
    }

    @Override
    public void onIndex(int which) {
    }
}
