/*
 * Click listener that finishes the FontOnlineActivity it was built with, whichever view was
 * clicked.
 */
package com.lorvatia.ifont.ui;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final FontOnlineActivity activity;

    FinishOnClickListener(FontOnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
