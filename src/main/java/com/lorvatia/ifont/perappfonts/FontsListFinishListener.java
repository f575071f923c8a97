/*
 * Closes the font list activity when its toolbar navigation button is clicked, without setting a
 * result.
 */
package com.lorvatia.ifont.perappfonts;

import android.view.View;

class FontsListFinishListener implements View.OnClickListener {
    final FontsListActivity activity;

    FontsListFinishListener(FontsListActivity a) {
        activity = a;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
