/*
 * Caches the three child views of an app row, stored as its view tag.
 */
package com.lorvatia.ifont.x.perappfonts.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AppViewHolder {
    TextView name;
    ImageView icon;
    TextView packageName;
}
