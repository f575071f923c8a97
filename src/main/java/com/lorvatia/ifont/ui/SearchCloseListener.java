/*
 * Closes the search activity it was created with, whichever view is clicked.
 */
package com.lorvatia.ifont.ui;

import android.view.View;

class SearchCloseListener implements View.OnClickListener {

    final FontSearchActivity activity;

    SearchCloseListener(FontSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
