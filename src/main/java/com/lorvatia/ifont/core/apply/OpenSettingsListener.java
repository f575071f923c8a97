/*
 * Negative-button callback of the unknown-sources dialog that opens the security settings from the
 * owner's activity, so the user can allow the install.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.IndexCallback;
import com.lorvatia.ifont.core.util.ThemeUtils;

class OpenSettingsListener implements IndexCallback {

    final FontApplier2 owner;

    OpenSettingsListener(FontApplier2 owner) {
        this.owner = owner;
    }

    @Override
    public void onIndex(int which) {
        ThemeUtils.openSecuritySettings(owner.activity);
    }
}
