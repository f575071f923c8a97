/*
 * Skip-button handler for the first-use dialog; it ignores the index and runs the controller's
 * applyFont again.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.IndexCallback;

class FirstUseApplyListener implements IndexCallback {
    final FontApplyController owner;

    FirstUseApplyListener(FontApplyController owner) {
        this.owner = owner;
    }

    @Override
    public void onIndex(int which) {
        owner.applyFont();
    }
}
