/*
 * Negative-button callback that holds a HuaweiThemeApplier. onIndex is empty, so the button
 * triggers nothing.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.IndexCallback;

class LegacyCancelListener implements IndexCallback {
    final HuaweiThemeApplier action;

    LegacyCancelListener(HuaweiThemeApplier action) {
        this.action = action;
    }

    @Override
    public void onIndex(int i) {

    }
}
