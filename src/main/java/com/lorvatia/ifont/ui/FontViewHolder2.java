/*
 * Row holder for FontListAdapter2: it looks up the row's text views once and turns a tap on the
 * whole row into an item click for the adapter's listener.
 */
package com.lorvatia.ifont.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvatia.ifont.lib.R;

public class FontViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {

    final FontListAdapter2 adapter;

    public TextView title;
    public TextView locale;
    public TextView summary;
    public TextView author;
    public TextView label;

    public FontViewHolder2(FontListAdapter2 adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        title = (TextView)itemView.findViewById(android.R.id.title);
        label = (TextView)itemView.findViewById(R.id.label);
        summary = (TextView)itemView.findViewById(android.R.id.summary);
        locale = (TextView)itemView.findViewById(R.id.locale);
        author = (TextView)itemView.findViewById(R.id.author);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With no listener set, the tap does nothing. getPosition() is read at tap time, so the
        // index reflects the row's current place in the list.
        if(adapter.listener!=null) {
            adapter.listener.onItemClick(view, getPosition());
        }
    }
}
