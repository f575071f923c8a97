/*
 * Positive callback of the HuaweiApplier dialog: it opens the Huawei theme manager through
 * ThemeUtils and ignores any exception the call throws.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.ActionCallback;
import com.lorvatia.ifont.core.util.ThemeUtils;

class HuaweiOkListener implements ActionCallback {
    final HuaweiApplier applier;

    HuaweiOkListener(HuaweiApplier huaweiApplier) {
        this.applier = huaweiApplier;
    }

    @Override
    public void onAction(int which) {
        try {
            ThemeUtils.openHuaweiThemeManager(this.applier.activity);
        } catch (Exception e) {
        }
    }
}
