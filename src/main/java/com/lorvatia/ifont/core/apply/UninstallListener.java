/*
 * Confirm callback of the uninstall prompt. The fontName field holds the package name given to
 * showUninstall, and that value goes to ThemeUtils.uninstallPackage.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.ActionCallback;
import com.lorvatia.ifont.core.util.ThemeUtils;

class UninstallListener implements ActionCallback {
    final String fontName;
    final FlipFontCustomApkAction owner;

    UninstallListener(final FlipFontCustomApkAction owner, String fontName) {
        this.owner = owner;
        this.fontName = fontName;
    }

    @Override
    public void onAction(int index) {
        ThemeUtils.uninstallPackage(owner.activity, fontName);
    }
}
