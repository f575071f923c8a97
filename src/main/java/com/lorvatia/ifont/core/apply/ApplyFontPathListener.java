/*
 * Positive-button callback for the install confirmation that sends control back to the owner's
 * applyInstalledFont.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.ActionCallback;

class ApplyFontPathListener implements ActionCallback {

    final FontApplier2 owner;

    ApplyFontPathListener(FontApplier2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(int which) {
        owner.applyInstalledFont();
    }
}
