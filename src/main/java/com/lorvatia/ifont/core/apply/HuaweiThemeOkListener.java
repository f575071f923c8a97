/*
 * Positive callback of the HuaweiThemeApplier2 dialog: it opens a font theme screen through
 * ThemeUtils and prints the stack trace if the call throws, so the click does not fail.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.ActionCallback;
import com.lorvatia.ifont.core.util.ThemeUtils;

class HuaweiThemeOkListener implements ActionCallback {
    final HuaweiThemeApplier2 applier;

    HuaweiThemeOkListener(HuaweiThemeApplier2 huaweiThemeApplier2) {
        this.applier = huaweiThemeApplier2;
    }

    @Override
    public void onAction(int which) {
        try {
            ThemeUtils.openLenovoFontTheme(this.applier.activity);
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }
}
