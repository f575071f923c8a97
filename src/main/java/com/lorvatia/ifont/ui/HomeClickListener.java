/*
 * Click listener for HomeActivity whose onClick is empty, so clicks on its view have no effect.
 */
package com.lorvatia.ifont.ui;

import android.view.View;

class HomeClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeClickListener(HomeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
