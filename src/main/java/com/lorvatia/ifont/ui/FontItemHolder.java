/*
 * Caches one preview row's title and summary views and is attached to the row as its tag.
 */
package com.lorvatia.ifont.ui;

import android.widget.TextView;

class FontItemHolder {

    TextView titleView;
    TextView summaryView;

    final FontPreviewAdapter adapter;

    FontItemHolder(FontPreviewAdapter adapter) {
        this.adapter = adapter;
    }
}
