/*
 * Click listener for the toolbar's navigation icon that finishes the TabbedMainActivity it was
 * built with.
 */
package com.lorvatia.ifont.ui;

import android.view.View;

class ToolbarBackClickListener implements View.OnClickListener{

    final TabbedMainActivity activity;

    ToolbarBackClickListener(TabbedMainActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
