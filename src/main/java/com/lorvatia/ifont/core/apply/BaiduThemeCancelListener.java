/*
 * Negative callback of the Baidu theme dialog. onIndex is empty, so it starts nothing.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.IndexCallback;

class BaiduThemeCancelListener implements IndexCallback {
    final BaiduThemeAction action;

    BaiduThemeCancelListener(BaiduThemeAction action) {
        this.action = action;
    }

    @Override
    public void onIndex(int i) {

    }
}
