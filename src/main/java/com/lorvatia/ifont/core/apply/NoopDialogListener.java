/*
 * Negative callback of the apply error dialog; it does nothing.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.IndexCallback;

final class NoopDialogListener implements IndexCallback {
    NoopDialogListener() {
    }

    @Override
    public void onIndex(int which) {
    }
}
