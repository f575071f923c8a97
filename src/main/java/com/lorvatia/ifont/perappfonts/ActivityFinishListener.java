/*
 * Click listener that finishes the AppsListActivity passed to it, whichever view it is attached
 * to.
 */
package com.lorvatia.ifont.perappfonts;

import android.view.View;

class ActivityFinishListener implements View.OnClickListener {
    final AppsListActivity activity;

    ActivityFinishListener(AppsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
