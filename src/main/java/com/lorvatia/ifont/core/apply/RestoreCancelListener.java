/*
 * Negative-button callback of the restore dialog. It keeps the action, but onIndex is empty, so
 * cancelling starts no work.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.IndexCallback;

class RestoreCancelListener implements IndexCallback {
    final RestoreSystemFontAction action;

    RestoreCancelListener(final RestoreSystemFontAction action) {
        this.action = action;
    }

    @Override
    public void onIndex(int i) {

    }
}
