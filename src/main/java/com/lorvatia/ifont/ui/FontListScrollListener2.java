/*
 * Scroll listener that FontListAdapter2 installs on its RecyclerView; it keeps a reference to the
 * adapter, and both callbacks only pass the event on to the base class.
 */
package com.lorvatia.ifont.ui;

import android.support.v7.widget.RecyclerView;

class FontListScrollListener2 extends RecyclerView.OnScrollListener {
	final FontListAdapter2 adapter;

	FontListScrollListener2(FontListAdapter2 fontListAdapter) {
		this.adapter = fontListAdapter;
	}

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

    }
}
