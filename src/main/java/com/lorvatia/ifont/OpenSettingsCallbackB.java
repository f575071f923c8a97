/*
 * Same behaviour as OpenSettingsCallback: it passes its activity to ThemeUtils' account-opening
 * method.
 */
package com.lorvatia.ifont;

import android.app.Activity;

import com.lorvatia.ifont.core.util.ThemeUtils;

final class OpenSettingsCallbackB implements ActionCallback {

    final Activity activity;
    OpenSettingsCallbackB(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int which_val) {

        ThemeUtils.openMeizuAccount(activity);
    }

}
