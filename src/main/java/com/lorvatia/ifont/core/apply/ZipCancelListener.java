/*
 * Cancel callback for ZipFontAction's restore dialog. onIndex is empty, so cancelling starts
 * nothing.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.IndexCallback;

class ZipCancelListener implements IndexCallback {
    final ZipFontAction action;

    ZipCancelListener(final ZipFontAction action) {
        this.action = action;
    }

    @Override
    public void onIndex(int i) {

    }
}
