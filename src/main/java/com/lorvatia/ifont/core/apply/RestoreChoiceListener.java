/*
 * Item callback of the restore choice: it writes the tapped index into the array shared with
 * RestoreSelectListener, so confirming uses the latest pick.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.IntCallback;

class RestoreChoiceListener implements IntCallback {
    final FontApplier applier;
    final int[] selectedIndex;

    RestoreChoiceListener(FontApplier fontApplier, int[] iArr) {
        this.applier = fontApplier;
        this.selectedIndex = iArr;
    }

    @Override
    public void onInt(int which) {
        this.selectedIndex[0] = which;
    }
}
