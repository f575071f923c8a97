/*
 * Negative callback of the apply confirmation. onIndex is empty, so no task starts.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.IndexCallback;

class ApplyCancelListener implements IndexCallback {
    final ApplyFontAction action;

    ApplyCancelListener(final ApplyFontAction action) {
        this.action = action;
    }

    @Override
    public void onIndex(int i) {

    }
}
