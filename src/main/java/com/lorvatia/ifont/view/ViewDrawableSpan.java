/*
 * Text span that shows a rendered View inline. getDrawable lays the view out at its natural size
 * and wraps its drawing cache bitmap in a new BitmapDrawable on each call. getSize keeps the width
 * from DynamicDrawableSpan but rewrites the line metrics.
 */
package com.lorvatia.ifont.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.view.View;

public class ViewDrawableSpan extends DynamicDrawableSpan {

    private final View view;
    private Context context;

    public ViewDrawableSpan(Context context, View view) {
        this.context = context;
        this.view = view;
        // Enabled up front so that getDrawingCache in getDrawable can return a bitmap.
        this.view.setDrawingCacheEnabled(true);
    }

    @Override
    public Drawable getDrawable() {

        // measure(0, 0) passes UNSPECIFIED specs, so the view takes its natural size, and layout
        // applies that size before the cache is read.
        view.measure(0, 0);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), view.getDrawingCache());
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        return drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The returned width is always the superclass result; the metrics are rewritten only when
        // a FontMetricsInt is supplied.
        final int size = super.getSize(paint, text, start, end, fm);

        if (fm != null) {
            // two thirds of the line above the baseline, one third below
            final int height = fm.bottom - fm.ascent;
            // For example, ascent -22 and bottom 8 give height 30, so ascent and top become -20
            // and descent and bottom become 10; with height 31 the casts truncate to -20 and 10,
            // so the total can shrink by a pixel.
            fm.ascent = -(int) (2F * (height / 3F));
            fm.descent = (int) (height / 3F * 1F);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }

        return size;
    }

}
