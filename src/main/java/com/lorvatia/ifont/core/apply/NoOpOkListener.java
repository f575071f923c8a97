/*
 * Positive-button callback for the space warning. onAction does nothing.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.ActionCallback;

final class NoOpOkListener implements ActionCallback {

    @Override
    public void onAction(int index) {

    }
}
