/*
 * Caches the row's title TextView, so each bind sets text and background without searching the
 * view tree.
 */
package com.lorvatia.ifont.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvatia.ifont.lib.R;

public class LanguageViewHolder extends RecyclerView.ViewHolder {

    public TextView title;

    public LanguageViewHolder(View itemView) {
        super(itemView);
        title = (TextView)itemView.findViewById(R.id.title);
    }
}
