/*
 * Positive-button callback of the custom install prompt that either opens display settings or
 * builds and installs the font APK with InstallFontTask(owner, true).
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.ActionCallback;
import com.lorvatia.ifont.core.pack.SignatureVerifier;
import com.lorvatia.ifont.core.util.ThemeUtils;

class CustomInstallListener implements ActionCallback {

    final FontApplier2 owner;

    CustomInstallListener(FontApplier2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(int which) {

        boolean isInstalled = owner.font.isInstalled();

        // An installed font that is a system app, Monotype-signed, or the fixed custom package
        // only needs display settings; anything else needs unknown sources enabled before the task
        // starts.
        if (isInstalled) {
            if (ThemeUtils.isSystemApp(owner.activity, owner.font.getFontPackageName())) {
                FontApplier2.showDisplayStatus(owner.activity);
                return;
            }
            String packageName = owner.font.getFontPackageName();
            boolean isMonotype = new SignatureVerifier(owner.activity).isPackageMonotype(owner.activity, packageName);
            if (isMonotype || packageName.equals("com.monotype.android.font.kapp.custom")) {
                FontApplier2.showDisplayStatus(owner.activity);
                return;
            }
        }
        if (!ThemeUtils.isUnknownSourcesEnabled(owner.activity)) {
            owner.showUnknownSourcesDialog();
        } else {
            new InstallFontTask(owner,true).execute();
        }

    }
}
