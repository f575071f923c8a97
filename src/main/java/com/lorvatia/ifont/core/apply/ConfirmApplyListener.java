/*
 * Positive callback of the apply confirmation: it starts ApplyFontTask with the applier's font, so
 * the install runs off the main thread.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.ActionCallback;
import com.lorvatia.ifont.beans.TypefaceFont;

class ConfirmApplyListener implements ActionCallback {
    final FontApplier applier;

    ConfirmApplyListener(FontApplier fontApplier) {
        this.applier = fontApplier;
    }

    @Override
    public void onAction(int which) {
        new ApplyFontTask(this.applier).execute(new TypefaceFont[]{this.applier.font});
    }
}
