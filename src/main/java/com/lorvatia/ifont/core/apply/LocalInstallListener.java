/*
 * Positive-button callback of the local install prompt that starts a CheckFontTask with true on
 * the owner.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.ActionCallback;

class LocalInstallListener implements ActionCallback {

    final FontApplier2 owner;

    LocalInstallListener(FontApplier2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(int which) {
        new CheckFontTask(owner,true).execute();
    }
}
