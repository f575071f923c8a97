/*
 * Positive callback of the Baidu theme dialog. It calls ThemeUtils.openBaiduTheme and swallows any
 * exception, so a failure to open it is silent.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.ActionCallback;
import com.lorvatia.ifont.core.util.ThemeUtils;

class BaiduConfirmListener implements ActionCallback {
    final BaiduThemeAction action;

    BaiduConfirmListener(BaiduThemeAction action) {
        this.action = action;
    }

    @Override
    public void onAction(int i) {
        try {
            ThemeUtils.openBaiduTheme(action.activity);
        } catch (Exception e) {
            // ignore
        }
    }
}
