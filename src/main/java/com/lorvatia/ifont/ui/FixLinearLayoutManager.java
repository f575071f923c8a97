/*
 * A LinearLayoutManager whose prefetch, layout and vertical-scroll calls catch exceptions from the
 * base class and print their stack traces instead of letting them propagate.
 */
package com.lorvatia.ifont.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class FixLinearLayoutManager extends LinearLayoutManager {
	public FixLinearLayoutManager(Context context) {
		super(context);
	}

	public FixLinearLayoutManager(Context context, int orientation,
			boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}

	public FixLinearLayoutManager(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public void collectAdjacentPrefetchPositions(int dx, int dy, RecyclerView.State state, LayoutPrefetchRegistry layoutPrefetchRegistry) {
		// On IllegalArgumentException no further prefetch positions are collected for this call;
		// other exception types still propagate.
		try {
			super.collectAdjacentPrefetchPositions(dx, dy, state, layoutPrefetchRegistry);
		}catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		// Only IndexOutOfBoundsException is caught, and the children stay as far as the base
		// layout got.
		try {
			super.onLayoutChildren(recycler, state);
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State
			state) {
		// Any exception yields 0, which tells RecyclerView that no distance was scrolled.
		int result = 0;
		try {
			result = super.scrollVerticallyBy(dy, recycler, state);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
