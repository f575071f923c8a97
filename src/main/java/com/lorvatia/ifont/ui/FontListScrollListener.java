/*
 * Records each scroll state change on the adapter. It pauses the typeface preloader only while the
 * list is settling after a fling and resumes it on idle or dragging; applyTypeface checks that
 * pause before starting preview downloads.
 */
package com.lorvatia.ifont.ui;

import android.support.v7.widget.RecyclerView;

class FontListScrollListener  extends RecyclerView.OnScrollListener {

    final FontListAdapter owner;
    FontListScrollListener(FontListAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        this.owner.scrollState = newState;
        if(newState == RecyclerView.SCROLL_STATE_SETTLING){
            this.owner.preloader.pause();
        } else {
            this.owner.preloader.resume();
        }
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view,dx, dy);

    }
}
