/*
 * Positive-button callback of the restore dialog. It ignores the button index and starts a
 * RestoreFontTask for the held action, with the single argument 2.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.ActionCallback;

class RestoreConfirmListener implements ActionCallback {
    final RestoreSystemFontAction action;

    RestoreConfirmListener(final RestoreSystemFontAction action) {
        this.action = action;
    }

    @Override
    public void onAction(final int index) {
        new RestoreFontTask(action).execute(new Integer[]{2});
    }
}
