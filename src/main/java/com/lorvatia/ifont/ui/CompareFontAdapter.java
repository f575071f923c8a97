/*
 * List adapter that shows the sample text of each FontCompare twice: once in the row's default
 * font as the current font, and once in the item's own typeface as the replacement. Rows are
 * recycled through CompareViewHolder tags. getItemViewType groups rows into three types by system
 * font file name.
 */
package com.lorvatia.ifont.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvatia.ifont.beans.FontCompare;
import com.lorvatia.ifont.lib.R;

import java.util.ArrayList;
import java.util.List;

public class CompareFontAdapter extends BaseAdapter {

    /**
     * After setFonts or the two-argument constructor, this list is shared with the caller by
     * reference, not copied.
     */
    private List<FontCompare> fonts = new ArrayList<FontCompare>();
    private Context context;
    private LayoutInflater inflater;

    /**
     * View type codes returned by getItemViewType; they must stay within 0 to getViewTypeCount() -
     * 1.
     */
    public int viewTypeRegular = 0;
    public int viewTypeBold = 1;
    public int viewTypeFallback = 2;

    public CompareFontAdapter(Context context) {
        this(context, new ArrayList<FontCompare>());
    }

    public CompareFontAdapter(Context context, List<FontCompare> fonts) {
        this.context = context;
        this.fonts = fonts;
        inflater = LayoutInflater.from(context);
    }

    public View createItemView(int position, View convertView, ViewGroup parent) {
        CompareViewHolder holder;
        // Only a fresh view gets an inflated layout and a new holder. A recycled convertView
        // already carries its holder in the tag, and every type uses the same layout.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_compare_font_item, parent, false);
            holder = new CompareViewHolder(this);

            holder.currentTitle = (TextView) convertView.findViewById(R.id.current_title);
            holder.currentDisplay = (TextView) convertView.findViewById(R.id.current_display);

            holder.replaceTitle = (TextView) convertView.findViewById(R.id.replace_title);
            holder.replaceDisplay = (TextView) convertView.findViewById(R.id.replace_display);

            convertView.setTag(holder);
        }
        return convertView;
    }

    public void setFonts(List<FontCompare> fonts) {
        this.fonts = fonts;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fonts.size();
    }

    @Override
    public Object getItem(int arg0) {
        return fonts.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public int getItemViewType(int position) {
        FontCompare item = (FontCompare) getItem(position);
        // DroidSans.ttf maps to 0, DroidSans-Bold.ttf to 1 and DroidSansFallback.ttf to 2; any
        // other name falls back to 0.
        if (item.getTypefaceName().equals("DroidSans.ttf")) {
            return viewTypeRegular;
        } else if (item.getTypefaceName().equals("DroidSans-Bold.ttf")) {
            return viewTypeBold;
        } else if (item.getTypefaceName().equals("DroidSansFallback.ttf")) {
            return viewTypeFallback;
        } else {
            return viewTypeRegular;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View retView = createItemView(position, convertView, parent);
        CompareViewHolder holder = (CompareViewHolder) retView.getTag();

        FontCompare item = (FontCompare) getItem(position);
        String language = item.getLocale();
        holder.currentTitle.setText(context.getString(R.string.title_current)
                + item.getTitle());
        holder.currentDisplay.setText(item.getDisplay());

        holder.replaceTitle.setText(context.getString(R.string.title_replace)
                + item.getTitle());
        holder.replaceDisplay.setText(item.getDisplay());
        try {
            // If the typeface cannot be obtained, the default typeface is set, so a recycled row
            // does not keep the previous item's font.
            Typeface typeface = item.getTypeface();
            holder.replaceDisplay.setTypeface(typeface);
        } catch (Exception e) {
            holder.replaceDisplay.setTypeface(null);
        }

        return retView;
    }

    @Override
    public int getViewTypeCount() {
        // Three types match the codes 0, 1 and 2 that getItemViewType returns.
        return 3;
    }

}
