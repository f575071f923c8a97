/*
 * Positive-button callback of the uninstall confirmation; fontName holds the package name from
 * confirmUninstall, which it passes to ThemeUtils.uninstallPackage.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.ActionCallback;
import com.lorvatia.ifont.core.util.ThemeUtils;

class UninstallListener2 implements ActionCallback {

    final FontApplier2 owner;
    final String fontName;

    UninstallListener2(FontApplier2 owner, String fontName) {
        this.owner = owner;
        this.fontName = fontName;
    }

    @Override
    public void onAction(int which) {
        ThemeUtils.uninstallPackage(this.owner.activity, fontName);
    }
}
