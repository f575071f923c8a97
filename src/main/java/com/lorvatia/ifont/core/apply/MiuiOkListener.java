/*
 * Positive callback of the MiuiApplier dialog: it opens the theme manager through ThemeUtils and
 * ignores any exception that call throws.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.ActionCallback;
import com.lorvatia.ifont.core.util.ThemeUtils;

class MiuiOkListener implements ActionCallback {
    final MiuiApplier applier;

    MiuiOkListener(MiuiApplier miuiApplier) {
        this.applier = miuiApplier;
    }

    @Override
    public void onAction(int which) {
        try {
            ThemeUtils.openThemeManager(this.applier.activity);
        } catch (Exception e) {
        }
    }
}
