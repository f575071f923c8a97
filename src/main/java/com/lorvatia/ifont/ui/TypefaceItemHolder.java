/*
 * Caches one size row's title and summary views and is attached to the row as its tag.
 */
package com.lorvatia.ifont.ui;

import android.widget.TextView;

class TypefaceItemHolder {

    TextView titleView;
    TextView summaryView;

    final TypefaceSizeAdapter adapter;

    TypefaceItemHolder(TypefaceSizeAdapter adapter) {
        this.adapter = adapter;
    }
}
