/*
 * Negative callback of the BaiduApplier dialog; it does nothing when pressed.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.IndexCallback;

class BaiduCancelListener implements IndexCallback {
    final BaiduApplier applier;

    BaiduCancelListener(BaiduApplier applier) {
        this.applier = applier;
    }

    @Override
    public void onIndex(int which) {
    }
}
