/*
 * OK callback of the unknown-sources dialog. It calls installApkForResult on the font's own
 * getFontPath, not on CUSTOM_APK, with 1 as the second argument.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.ActionCallback;
import com.lorvatia.ifont.core.util.ThemeUtils;

class ApplyFlipFontListener implements ActionCallback {
    final FlipFontCustomApkAction action;

    ApplyFlipFontListener(final FlipFontCustomApkAction action) {
        this.action = action;
    }

    @Override
    public void onAction(final int index) {
        ThemeUtils.installApkForResult(action.activity, 1, action.font.getFontPath());
    }
}
