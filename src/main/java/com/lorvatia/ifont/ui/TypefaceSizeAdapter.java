/*
 * Builds one row for each size string in text_font_size, and each row shows the font's name at
 * that size. Unlike FontPreviewAdapter it loads no typeface itself. The typeface stays null, which
 * means the default face, until setTypeface supplies one and all rows redraw. Rows reuse a
 * TypefaceItemHolder kept in the view tag.
 */
package com.lorvatia.ifont.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.lib.R;

/**
 * Lists the preview text sizes, each row showing the font name in the
 * typeface set through {@link #setTypeface(Typeface)}.
 */
public class TypefaceSizeAdapter extends BaseAdapter {

    private Context context;
    private TypefaceFont font;
    private Typeface typeface;
    private LayoutInflater inflater;

    private String[] fontSizes;

    public TypefaceSizeAdapter(Context context, TypefaceFont font) {
        this.context = context;
        this.font = font;

        this.inflater = LayoutInflater.from(context);

        this.fontSizes = context.getResources().getStringArray(R.array.text_font_size);
    }

    /**
     * Inflates a row only when no recycled view is given, hides the summary and attaches the
     * holder. Recycled views must therefore come from this adapter.
     */
    public View obtainItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.font_list_view_item, parent, false);

            TypefaceItemHolder holder = new TypefaceItemHolder(this);
            holder.titleView = (TextView) convertView.findViewById(android.R.id.title);
            holder.summaryView = (TextView) convertView.findViewById(android.R.id.summary);
            holder.summaryView.setVisibility(View.GONE);
            convertView.setTag(holder);
        }

        return convertView;
    }

    /**
     * notifyDataSetChanged makes the visible rows pick up the new typeface, and passing null
     * returns them to the default face.
     */
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fontSizes.length;
    }

    @Override
    public Object getItem(int position) {
        return fontSizes[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = obtainItemView(position, convertView, parent);

        TypefaceItemHolder holder = (TypefaceItemHolder) v.getTag();

        // Each entry must parse as a float; for example, "24" gives 24 sp, and a non-numeric entry
        // throws NumberFormatException.
        float size = Float.parseFloat((String) getItem(position));
        holder.titleView.setTextSize(size);
        holder.titleView.setText(font.getName());
        // If applying the typeface throws, the row falls back to the default face.
        try {
            holder.titleView.setTypeface(typeface);
        } catch (Exception e) {
            holder.titleView.setTypeface(null);
        }

        return v;
    }
}
