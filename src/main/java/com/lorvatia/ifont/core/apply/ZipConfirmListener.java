/*
 * Confirm callback for ZipFontAction's restore dialog. It ignores the index and calls the action's
 * showRestoreDialog.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.ActionCallback;

class ZipConfirmListener implements ActionCallback {
    final ZipFontAction action;

    ZipConfirmListener(final ZipFontAction action) {
        this.action = action;
    }

    @Override
    public void onAction(final int index) {
        action.showRestoreDialog();
    }
}
