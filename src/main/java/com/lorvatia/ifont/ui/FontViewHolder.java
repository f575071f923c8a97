/*
 * Holds the five text views of one font row, looked up once per inflated view. Clicks on the whole
 * row go to the adapter's itemClickListener along with the holder's current position.
 */
package com.lorvatia.ifont.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvatia.ifont.lib.R;

/**
 * 子类物品视图容器
 */
public class FontViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView title;
    public TextView label;
    public TextView summary;
    public TextView locale;
    public TextView author;

    /**
     * The listener is read at click time, so one set after this holder was created still receives
     * clicks; while it is null, clicks are dropped.
     */
    final FontListAdapter adapter;
    public FontViewHolder(FontListAdapter adapter1, View itemView) {
        super(itemView);
        adapter = adapter1;
        title = (TextView) itemView.findViewById(android.R.id.title);
        label = (TextView) itemView.findViewById(R.id.label);
        summary = (TextView) itemView.findViewById(android.R.id.summary);
        locale = (TextView) itemView.findViewById(R.id.locale);
        author = (TextView) itemView.findViewById(R.id.author);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(adapter.itemClickListener != null){
            adapter.itemClickListener.onItemClick(v, getPosition());
        }
    }

}
