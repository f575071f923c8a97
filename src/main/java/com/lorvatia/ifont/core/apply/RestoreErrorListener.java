/*
 * Action callback tied to a HuaweiThemeApplier: it opens the theme app through ThemeUtils and
 * ignores any exception that call throws.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.ActionCallback;
import com.lorvatia.ifont.core.util.ThemeUtils;

class RestoreErrorListener implements ActionCallback {
    final HuaweiThemeApplier applier;

    RestoreErrorListener(HuaweiThemeApplier huaweiThemeApplier) {
        this.applier = huaweiThemeApplier;
    }

    @Override
    public void onAction(int which) {
        try {
            ThemeUtils.openYunosTheme(this.applier.activity);
        } catch (Exception e) {
        }
    }
}
