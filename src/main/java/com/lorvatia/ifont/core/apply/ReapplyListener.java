/*
 * Positive-button callback of the unknown-sources dialog that retries installing the APK at the
 * owner font's path, using request code 1.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.ActionCallback;
import com.lorvatia.ifont.core.util.ThemeUtils;

class ReapplyListener implements ActionCallback {

    final FontApplier2 owner;

    ReapplyListener(FontApplier2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(int which) {
        ThemeUtils.installApkForResult(owner.activity, 1, owner.font.getFontPath());
    }
}
