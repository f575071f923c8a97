/*
 * Runs FontListFragment's UI work on the looper of the thread that constructed the fragment,
 * choosing the action by msg.what. Code 0 shows an update dialog with msg.obj as its String text,
 * 1 forces a data refresh and 2 refreshes the adapter. Codes 3 and 4 turn the swipe spinner on and
 * off.
 */
package com.lorvatia.ifont.ui;

import android.os.Handler;
import android.os.Message;

import com.lorvatia.ifont.DialogBuilder;

class FontListHandler  extends Handler {

    final FontListFragment fragment;
    FontListHandler(FontListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                String content = (String) msg.obj;
                DialogBuilder.showUpdateDialog(this.fragment.getActivity(), content);
                break;
            case 1:
                this.fragment.refreshData(true);
                break;
            case 2:
                if (this.fragment.adapter != null) {
                    // While the preloader is paused during a fling, the refresh is skipped, not
                    // deferred.
                    com.lorvatia.ifont.core.util.FontTypefaceCache preloader=this.fragment.adapter.getPreloader();
                    if(preloader != null && !preloader.isPaused()){
                        this.fragment.adapter.notifyDataSetChanged();
                    }
                }
                break;
            case 3:
                // The null checks cover messages that arrive before onCreateView has assigned
                // swipeRefresh.
                if (this.fragment.swipeRefresh != null)
                    this.fragment.swipeRefresh.setRefreshing(true);
                break;
            case 4:
                if (this.fragment.swipeRefresh != null)
                    this.fragment.swipeRefresh.setRefreshing(false);
                break;
        }
    }
}
