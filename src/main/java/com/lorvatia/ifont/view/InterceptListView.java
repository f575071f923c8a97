/*
 * ListView that leaves a gesture to its children once the summed horizontal movement exceeds the
 * vertical movement; until then ListView's own interception applies.
 */
package com.lorvatia.ifont.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class InterceptListView extends ListView {
    public InterceptListView(Context context) {
        super(context);
    }

    public InterceptListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private float lastX, lastY;
    /**
     * Reset on each ACTION_DOWN; these hold the summed absolute deltas across the gesture, so a
     * zigzag still adds up.
     */
    private float totalDx, totalDy;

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
                totalDx += Math.abs(curX - lastX);
                totalDy += Math.abs(curY - lastY);

                // 记录触摸点坐标
                lastX = curX;
                lastY = curY;

                // For example, steps of (3,3) then (2,0) give 5 against 3 on the second step, so
                // the ListView stops intercepting and a horizontal swipe reaches the child.
                if (totalDx > totalDy) // 在横向滑动
                {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
