/*
 * Positive callback of the failure dialog; it takes no action, so the dialog only closes.
 */
package com.lorvatia.ifont.core.util;

import com.lorvatia.ifont.ActionCallback;

final class RebootFailListener implements ActionCallback {
    RebootFailListener() {
    }

    @Override
    public void onAction(int which) {

    }
}
