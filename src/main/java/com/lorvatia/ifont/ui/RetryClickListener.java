/*
 * Forwards any click to the owning AboutFragment's recordClick, whichever view was clicked.
 */
package com.lorvatia.ifont.ui;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final AboutFragment owner;

    RetryClickListener(AboutFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.recordClick();
    }
}
