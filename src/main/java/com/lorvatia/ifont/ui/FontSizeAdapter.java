/*
 * Supplies rows for a list that previews one font at several text sizes. There is one row per
 * entry of the text_font_size string array, and each row shows the font's name at that size. The
 * typeface arrives through setTypeface, which redraws every row.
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

public class FontSizeAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private Typeface typeface;

    private String[] sizes;
    private TypefaceFont typefaceFont;

    public FontSizeAdapter(Context context, TypefaceFont typefaceFont) {
        this.context = context;
        this.typefaceFont = typefaceFont;
        inflater = LayoutInflater.from(context);
        // Each entry must parse as a float, since getView reads it as a text size.
        sizes = context.getResources().getStringArray(R.array.text_font_size);
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return sizes.length;
    }

    @Override
    public Object getItem(int position) {
        return sizes[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        TextView title;
        TextView summary;
    }

    /**
     * Inflates and tags a row only when no recycled view is given. The summary line is hidden
     * because rows show only the title.
     */
    public View createView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.font_list_view_item, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(android.R.id.title);
            viewHolder.summary = (TextView) convertView.findViewById(android.R.id.summary);
            viewHolder.summary.setVisibility(View.GONE);
            convertView.setTag(viewHolder);
        }

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = createView(position, convertView, parent);
        ViewHolder viewHolder = (ViewHolder) view.getTag();

        // setTextSize applies the value in scaled pixels, so an entry of "24" draws the name at
        // 24sp.
        float size = Float.parseFloat((String) getItem(position));
        viewHolder.title.setTextSize(size);
        viewHolder.title.setText(typefaceFont.getName());
        try {
            // A null typeface, before setTypeface is called or after any failure here, leaves the
            // row in the default typeface.
            viewHolder.title.setTypeface(typeface);
        } catch (Exception e) {
            viewHolder.title.setTypeface(null);
        }
        return view;
    }
}
