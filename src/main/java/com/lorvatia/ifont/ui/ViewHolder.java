/*
 * Keeps a row's child views so getView can refill a recycled row without looking them up again.
 */
package com.lorvatia.ifont.ui;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder{
    final AppListAdapter outer;
    TextView nameText;
    TextView descText;
    TextView sizeText;
    ImageView iconView;
    ImageView installButton;

    ViewHolder(AppListAdapter outer){
        this.outer=outer;
    }
}
