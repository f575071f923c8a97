/*
 * ListView that draws a section header pinned over the top of its rows. The list measures and lays
 * out the header view but never adds it as a child, and dispatchDraw draws it on top. Its position
 * and alpha come from updatePinnedHeader, which asks the adapter for a state for the first visible
 * item, so the adapter must implement PinnedHeaderAdapter. Touch interception is inherited from
 * InterceptListView.
 */
package com.lorvatia.ifont.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

public class PinnedHeaderListView extends InterceptListView {

	/**
	 * The same object as the list adapter, cast in setAdapter.
	 */
	private PinnedHeaderAdapter pinnedAdapter;
	private boolean headerVisible;
	private View headerView;

	private int headerWidth;
	private int headerHeight;

	public PinnedHeaderListView(Context context) {
		super(context);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Returns early when there is no header or no rows; a firstVisibleItem at or beyond the count
	 * leaves the previous state in place.
	 */
	public void updatePinnedHeader(int firstVisibleItem) {
		if (headerView == null) {
			return;
		}
		if (getCount() == 0) {
			return;
		}
		if (firstVisibleItem < getCount()) {
			int headerMode = pinnedAdapter.getHeaderState(firstVisibleItem);
			switch (headerMode) {
				// header hidden
				case 0: {
					headerVisible = false;
					break;
				}
				// header shown at the top
				case 1: {
					// Full opacity and pinned at the top; layout is redone only when the header
					// has moved away from y 0.
					pinnedAdapter.configureHeader(headerView, firstVisibleItem, 255);
					if (headerView.getTop() != 0) {
						headerView.layout(0, 0, headerWidth, headerHeight);
					}
					headerVisible = true;
					break;
				}
				// header pushed up by the next section
				case 2: {
					// The header slides up with the bottom of the first visible row and fades by
					// the same fraction. For example, header height 40 and row bottom 10 give y
					// -30 and alpha 255*10/40 = 63 by integer division; once the bottom reaches 40
					// the header sits at y 0 with alpha 255.
					int bottom = getChildAt(0).getBottom();
					int itemHeight = headerView.getHeight();
					int y;
					int alpha;
					if (bottom < itemHeight) {
						y = (bottom - itemHeight);
						alpha = 255 * (itemHeight + y) / itemHeight;
					} else {
						y = 0;
						alpha = 255;
					}
					pinnedAdapter.configureHeader(headerView, firstVisibleItem, alpha);
					if (headerView.getTop() != y) {
						headerView.layout(0, y, headerWidth, headerHeight + y);
					}
					headerVisible = true;
					break;
				}
			}
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (headerVisible && headerView != null) {
			// Drawn after the rows so it overlays them; it is not a child, so drawChild is called
			// directly.
			drawChild(canvas, headerView, getDrawingTime());
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Exceptions from the list layout are printed, and the header is still laid out.
        try {
            super.onLayout(changed, l, t, r, b);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Resets the header to the top, then reapplies the state for the current first visible
        // row.
        if (headerView != null) {
			headerView.layout(0, 0, headerWidth, headerHeight);
			updatePinnedHeader(getFirstVisiblePosition());
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (headerView != null) {
			// Measured with the list's own specs; the size is kept in fields for later layout
			// calls.
			measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
			headerWidth = headerView.getMeasuredWidth();
			headerHeight = headerView.getMeasuredHeight();
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// Any non-null adapter must implement PinnedHeaderAdapter or this cast throws
		// ClassCastException.
		pinnedAdapter = (PinnedHeaderAdapter) adapter;
	}

	public void setPinnedHeaderView(View view) {
		headerView = view;
		if (headerView != null) {
			// Fading edges are turned off while a header is set; requestLayout gets the header
			// measured and laid out.
			setFadingEdgeLength(0);
		}
		requestLayout();
	}
}
