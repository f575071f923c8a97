/*
 * Positive-button callback for the restore dialog that starts a RestoreFontTask on the owning
 * applier with argument 1.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.ActionCallback;

class StartTaskListener implements ActionCallback {

    final FontApplier2 owner;

    StartTaskListener(FontApplier2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(int which) {
        new RestoreFontTask(owner).execute(1);
    }
}
