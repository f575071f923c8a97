/*
 * Positive-button callback of the init prompt that opens display settings, or shows the failure
 * dialog when they cannot be opened.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.ActionCallback;

class ShowDisplayFailedListener implements ActionCallback {

    final FontApplier2 owner;

    ShowDisplayFailedListener(FontApplier2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(int which) {
        FontApplier2.showDisplayStatus(owner.activity);
    }
}
