/*
 * Observer that MyRecyclerView attaches to its adapter; a full onChanged notification re-evaluates
 * the empty view.
 */
package com.lorvatia.ifont.view;

import android.support.v7.widget.RecyclerView;

class AdapterChangeObserver extends RecyclerView.AdapterDataObserver {

    final MyRecyclerView recyclerView;
    AdapterChangeObserver(MyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged() {
        recyclerView.updateEmptyState();
    }

    /**
     * Range notifications do nothing here, so inserts or removals reported by range leave the
     * empty view unchanged until the next onChanged.
     */
    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {

    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {

    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {

    }
}
