/*
 * Negative callback of the MiuiApplier dialog; it does nothing when pressed.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.IndexCallback;

class MiuiCancelListener implements IndexCallback {
    final MiuiApplier applier;

    MiuiCancelListener(MiuiApplier miuiApplier) {
        this.applier = miuiApplier;
    }

    @Override
    public void onIndex(int which) {
    }
}
