/*
 * Keeps a row's title and summary views so FontSizeAdapter can reuse rows without looking the
 * views up again.
 */
package com.lorvatia.ifont.ui;

import android.widget.TextView;

final class ItemViewHolder {

    final FontSizeAdapter adapter;
    TextView title;
    TextView summary;

    ItemViewHolder(FontSizeAdapter adapter) {
        this.adapter = adapter;
    }
}
