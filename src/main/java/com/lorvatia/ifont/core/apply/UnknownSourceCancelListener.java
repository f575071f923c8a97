/*
 * Negative callback of the unknown-sources dialog, labelled open_unknown. It ignores the index and
 * opens security settings through ThemeUtils.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.IndexCallback;
import com.lorvatia.ifont.core.util.ThemeUtils;

class UnknownSourceCancelListener implements IndexCallback {
    final FlipFontCustomApkAction action;

    UnknownSourceCancelListener(final FlipFontCustomApkAction action) {
        this.action = action;
    }

    @Override
    public void onIndex(int i) {
        ThemeUtils.openSecuritySettings(action.activity);
    }
}
