/*
 * Index callback tied to an UpdateChecker; onIndex takes no action for any index.
 */
package com.lorvatia.ifont.core.util;

import com.lorvatia.ifont.IndexCallback;

class UpdateDismissListener implements IndexCallback {
    final UpdateChecker owner;

    UpdateDismissListener(UpdateChecker updateChecker) {
        this.owner = updateChecker;
    }

    @Override
    public void onIndex(int index) {

    }
}
