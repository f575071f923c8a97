/*
 * Negative-button callback of the restore dialog; it ignores the index, so cancelling restores
 * nothing.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.IndexCallback;

class NoopListener implements IndexCallback {

    final FontApplier2 owner;

    NoopListener(FontApplier2 owner) {
        this.owner = owner;
    }

    @Override
    public void onIndex(int which) {
        // NOOP
    }
}
