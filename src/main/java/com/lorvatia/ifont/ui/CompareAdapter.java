/*
 * Feeds a ListView of font comparison rows: each FontCompare becomes a row with a "current" and a
 * "replace" pair of title and sample text, and only the replace sample is drawn in the item's own
 * typeface. CompareFragment creates the adapter empty and later swaps in a list through setFonts,
 * which redraws the list. getView reuses recycled rows through a holder kept in the view tag.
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

public class CompareAdapter extends BaseAdapter {

    /**
     * The constructor and setFonts both replace this with the caller's list itself, not a copy, so
     * later changes to that list show up after the next notify.
     */
    private List<FontCompare> fonts = new ArrayList<FontCompare>();
    private Context context;
    private LayoutInflater inflater;

    public CompareAdapter(Context context, List<FontCompare> fonts) {
        this.context = context;
        this.fonts = fonts;
        inflater = LayoutInflater.from(context);
    }

    public CompareAdapter(Context context) {
        this(context, new ArrayList<FontCompare>());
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
    public Object getItem(int position) {
        return fonts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index is the id, so an id follows the position rather than the item when
        // setFonts replaces the list.
        return position;
    }

    public int viewTypeRegular = 0;
    public int viewTypeBold = 1;
    public int viewTypeFallback = 2;

    /**
     * Picks the view type from the typeface file name: the bold file gives 1, the fallback file
     * gives 2, and the regular file or any other name gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        FontCompare fontCompare = (FontCompare) getItem(position);
        if (fontCompare.getTypefaceName().equals("DroidSans.ttf")) {
            return viewTypeRegular;
        } else if (fontCompare.getTypefaceName().equals("DroidSans-Bold.ttf")) {
            return viewTypeBold;
        } else if (fontCompare.getTypefaceName().equals("DroidSansFallback.ttf")) {
            return viewTypeFallback;
        } else {
            return viewTypeRegular;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must stay one more than the largest value getItemViewType returns (2), or the list would
        // be asked to recycle a type it has no slot for.
        return 3;
    }

    public View inflateItemView(int position, View convertView, ViewGroup parent) {
        // Only a freshly inflated row has its four text views looked up; the holder is kept in the
        // tag so a recycled convertView skips findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_compare_font_item, parent, false);
            CompareViewHolder viewHolder = new CompareViewHolder();
            viewHolder.titleCurrent = (TextView) convertView.findViewById(R.id.current_title);
            viewHolder.displayCurrent = (TextView) convertView.findViewById(R.id.current_display);
            viewHolder.titleReplace = (TextView) convertView.findViewById(R.id.replace_title);
            viewHolder.displayReplace = (TextView) convertView.findViewById(R.id.replace_display);
            convertView.setTag(viewHolder);
        }
        return convertView;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = inflateItemView(position, convertView, parent);
        CompareViewHolder viewHolder = (CompareViewHolder) v.getTag();
        FontCompare fontCompare = (FontCompare) getItem(position);
        fontCompare.getLocale();

        viewHolder.titleCurrent.setText(context.getString(R.string.title_current) + fontCompare.getTitle());
        viewHolder.displayCurrent.setText(fontCompare.getDisplay());
        viewHolder.titleReplace.setText(context.getString(R.string.title_replace) + fontCompare.getTitle());
        viewHolder.displayReplace.setText(fontCompare.getDisplay());
        // If the item cannot produce its typeface, the replace sample gets a null typeface so a
        // recycled row does not keep the font of the item it showed before.
        try {
            Typeface typeface = fontCompare.getTypeface();
            viewHolder.displayReplace.setTypeface(typeface);
        } catch (Exception e) {
            viewHolder.displayReplace.setTypeface(null);
        }
        return v;
    }

    class CompareViewHolder {
        TextView titleCurrent;
        TextView displayCurrent;
        TextView titleReplace;
        TextView displayReplace;
    }
}
