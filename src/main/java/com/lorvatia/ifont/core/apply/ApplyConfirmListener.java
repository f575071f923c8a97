/*
 * Positive callback of the apply confirmation. It starts an ApplyFontTask and passes the action's
 * font as the single task argument.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.ActionCallback;
import com.lorvatia.ifont.beans.TypefaceFont;

class ApplyConfirmListener implements ActionCallback {
    final ApplyFontAction action;

    ApplyConfirmListener(final ApplyFontAction action) {
        this.action = action;
    }

    @Override
    public void onAction(final int index) {
        new ApplyFontTask(action).execute(new TypefaceFont[]{action.font});
    }
}
