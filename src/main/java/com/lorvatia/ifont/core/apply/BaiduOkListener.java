/*
 * Positive callback of the BaiduApplier dialog: it opens the theme app through ThemeUtils and
 * ignores any exception the call throws.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.ActionCallback;
import com.lorvatia.ifont.core.util.ThemeUtils;

class BaiduOkListener implements ActionCallback {
    final BaiduApplier applier;

    BaiduOkListener(BaiduApplier applier) {
        this.applier = applier;
    }

    @Override
    public void onAction(int which) {
        try {
            ThemeUtils.openBbkTheme(this.applier.activity);
        } catch (Exception e) {
        }
    }
}
