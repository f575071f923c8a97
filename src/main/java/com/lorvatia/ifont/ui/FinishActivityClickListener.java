/*
 * Click listener that finishes the RootActivity it was built with, whichever view was clicked.
 */
package com.lorvatia.ifont.ui;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener{

    final RootActivity activity;

    FinishActivityClickListener(RootActivity finishActivity){
        activity=finishActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
