/*
 * Negative callback of the apply confirmation; it does nothing, so cancelling starts no task.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.IndexCallback;

class ConfirmCancelListener implements IndexCallback {
    final FontApplier applier;

    ConfirmCancelListener(FontApplier fontApplier) {
        this.applier = fontApplier;
    }

    @Override
    public void onIndex(int which) {
    }
}
