/*
 * RecyclerView that swaps in an empty view when its adapter has no items, and stops intercepting
 * touches once a gesture has moved further horizontally than vertically. setAdapter moves its
 * single observer from the old adapter to the new one, and that observer calls updateEmptyState on
 * full data changes.
 */
package com.lorvatia.ifont.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Per-gesture touch tracking: the last point and the summed absolute movement on each axis,
     * reset on ACTION_DOWN.
     */
    private float lastX, lastY;
    private float totalDx, totalDy;

    public AdapterChangeObserver observer = new AdapterChangeObserver(this);

    private View emptyView;

    final void updateEmptyState() {
        final Adapter adapter = getAdapter();
        // A null adapter counts as empty.
        final boolean emptyViewVisible = adapter == null || adapter.getItemCount() == 0;
        if (emptyViewVisible) {
            if (emptyView != null) {
                emptyView.setVisibility(VISIBLE);
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
            }
        } else {
            if (emptyView != null) emptyView.setVisibility(GONE);
            setVisibility(VISIBLE);
        }
    }

    public View getEmptyView() {
        return emptyView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                totalDx = totalDy = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:

                float curX = ev.getX();
                float curY = ev.getY();
                // Sums absolute steps rather than the net offset, so back-and-forth motion still
                // counts. For example, moves of (5,1) then (4,2) give totalDx 9 and totalDy 3, so
                // the check below returns false.
                totalDx += Math.abs(curX - lastX);
                totalDy += Math.abs(curY - lastY);

                // 记录触摸点坐标
                lastX = curX;
                lastY = curY;

                // Once horizontal travel leads, this view does not take the gesture from its
                // children; until then RecyclerView decides.
                if (totalDx > totalDy) // 在横向滑动
                {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        // The empty state is not re-evaluated here; it updates on setEmptyView or when the new
        // adapter reports onChanged.
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
    }

    /**
     * Evaluates the empty state at once against the current adapter, which may still be null.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyState();
    }

}
