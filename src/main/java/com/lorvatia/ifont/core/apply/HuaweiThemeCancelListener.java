/*
 * Negative callback of the HuaweiThemeApplier2 dialog; pressing it does nothing.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.IndexCallback;

class HuaweiThemeCancelListener implements IndexCallback {
    final HuaweiThemeApplier2 applier;

    HuaweiThemeCancelListener(HuaweiThemeApplier2 huaweiThemeApplier2) {
        this.applier = huaweiThemeApplier2;
    }

    @Override
    public void onIndex(int which) {
    }
}
