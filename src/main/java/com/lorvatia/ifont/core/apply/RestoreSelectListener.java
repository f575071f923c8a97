/*
 * Positive callback of the restore choice: it reads the shared selected index, looks up the
 * matching operation code in actions and starts RestoreFontTask with it.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.ActionCallback;

class RestoreSelectListener implements ActionCallback {
    final FontApplier applier;
    final int[] selectedIndex;
    final int[] actions;

    /**
     * The first array holds the operation codes, and the second is the shared one-element index.
     */
    RestoreSelectListener(FontApplier fontApplier, int[] iArr, int[] iArr2) {
        this.applier = fontApplier;
        this.actions = iArr;
        this.selectedIndex = iArr2;
    }

    @Override
    public void onAction(int which) {
        new RestoreFontTask(this.applier).execute(new Integer[]{Integer.valueOf(this.actions[this.selectedIndex[0]])});
    }
}
