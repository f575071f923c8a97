/*
 * Click listener that finishes HelpActivity, closing the help screen from any view it is attached
 * to.
 */
package com.lorvatia.ifont.ui;

import android.view.View;

class HelpCloseListener implements View.OnClickListener {
    final HelpActivity activity;

    HelpCloseListener(HelpActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
