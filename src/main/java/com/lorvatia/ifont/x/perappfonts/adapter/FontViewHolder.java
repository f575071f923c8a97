/*
 * Caches a font row's title, summary and container views as its view tag.
 */
package com.lorvatia.ifont.x.perappfonts.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

class FontViewHolder {
    TextView title;
    TextView summary;
    ViewGroup container;
}
