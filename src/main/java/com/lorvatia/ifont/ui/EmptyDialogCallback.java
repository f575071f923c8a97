/*
 * Index callback for FontViewTabActivity that ignores the chosen index, so picking an entry does
 * nothing.
 */
package com.lorvatia.ifont.ui;

import com.lorvatia.ifont.IndexCallback;

class EmptyDialogCallback implements IndexCallback {
    final FontViewTabActivity activity;

    EmptyDialogCallback(FontViewTabActivity activity){
        this.activity = activity;
    }

    @Override
    public void onIndex(int which) {
    }
}
