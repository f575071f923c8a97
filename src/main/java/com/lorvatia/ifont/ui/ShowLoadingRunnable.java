/*
 * A Runnable that makes the fragment's loading layout visible;
 * FontPreviewFragment2.showLoadingLayout posts it to the UI thread.
 */
package com.lorvatia.ifont.ui;

import android.view.View;

class ShowLoadingRunnable implements Runnable {
    final FontPreviewFragment2 fragment;

    ShowLoadingRunnable(FontPreviewFragment2 fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadingLayout.setVisibility(View.VISIBLE);
    }
}
