/*
 * Row tag that keeps the row's TextView so getView avoids repeated findViewById lookups.
 */
package com.lorvatia.ifont.preference;

import android.widget.TextView;

/* package */class ItemHolder {
    final FontSizeAdapter adapter;
    TextView textView;

    /* package */ItemHolder(FontSizeAdapter adapter) {
        this.adapter = adapter;
    }
}
