/*
 * Applies delayed spinner changes for FontListFragment3: message 1 starts the refresh indicator
 * and message 2 stops it, and any other message is ignored.
 */
package com.lorvatia.ifont.ui;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {

    final FontListFragment3 fragment;

    RefreshHandler(FontListFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                fragment.swipeRefreshLayout.setRefreshing(true);
                break;
            case 2:
                fragment.swipeRefreshLayout.setRefreshing(false);
                break;
        }
    }
}
