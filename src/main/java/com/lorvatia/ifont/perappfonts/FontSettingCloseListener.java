/*
 * Click listener that finishes the FontSettingActivity passed to it.
 */
package com.lorvatia.ifont.perappfonts;

import android.view.View;

class FontSettingCloseListener implements View.OnClickListener {
    final FontSettingActivity activity;

    FontSettingCloseListener(FontSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
