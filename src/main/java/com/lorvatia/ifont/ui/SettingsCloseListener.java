/*
 * Closes the settings activity it was created with, whichever view is clicked.
 */
package com.lorvatia.ifont.ui;

import android.view.View;

class SettingsCloseListener implements View.OnClickListener {

    final FontSettingActivity activity;

    SettingsCloseListener(FontSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
