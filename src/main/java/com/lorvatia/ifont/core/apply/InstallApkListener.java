/*
 * Confirm callback of the custom-install dialog. Without unknown sources, it shows the action's
 * unknown-sources dialog and builds nothing. Otherwise it starts CreateApkTask with forApply true,
 * whose success leads to applyCustomApk.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.ActionCallback;
import com.lorvatia.ifont.core.util.ThemeUtils;

class InstallApkListener implements ActionCallback {
    final FlipFontCustomApkAction action;

    InstallApkListener(final FlipFontCustomApkAction action) {
        this.action = action;
    }

    @Override
    public void onAction(final int index) {
        if (!ThemeUtils.isUnknownSourcesEnabled(action.activity)) {
            action.showUnknownSourcesDialog();
        } else {
            new CreateApkTask(action, true).execute();
        }
    }
}
