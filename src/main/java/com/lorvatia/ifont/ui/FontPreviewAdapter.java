/*
 * Lists one row for each size in the text_font_size array, each showing the font's name in the
 * font's preview typeface at that size. The typeface is loaded from the preview file in the
 * constructor and again by refresh, which then redraws every row. When no typeface could be
 * loaded, rows fall back to the default.
 */
package com.lorvatia.ifont.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvatia.ifont.beans.FontInfo;
import com.lorvatia.ifont.lib.R;

import java.io.File;

public class FontPreviewAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Each entry must parse as a float; getView uses it as the row's text size in sp.
     */
    private String[] sizes;
    private PackageManager packageManager;

    private FontInfo font;

    public FontPreviewAdapter(Context context, FontInfo font) {
        super();
        this.context = context;
        this.font = font;
        packageManager = context.getPackageManager();
        inflater = LayoutInflater.from(context);
        sizes = context.getResources().getStringArray(R.array.text_font_size);
        loadTypeface();
    }
    
    private Typeface typeface;
    
    public void loadTypeface() {
        this.typeface = loadTypefaceFromFile(font.getPrevPath());
    }
    
    public Typeface getTypeface() {
        return typeface;
    }

    public void refresh() {
        loadTypeface();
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

    /**
     * Inflates and tags a new row only when no view is recycled; the summary line is hidden
     * because rows show only the title.
     */
    public View createView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.font_list_view_item,
                    parent, false);
            PreviewHolder holder = new PreviewHolder();
            holder.titleView = (TextView) convertView
                    .findViewById(android.R.id.title);
            holder.summaryView = (TextView) convertView
                    .findViewById(android.R.id.summary);
            holder.summaryView.setVisibility(View.GONE);
            convertView.setTag(holder);
        }

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = createView(position, convertView, parent);
        PreviewHolder holder = (PreviewHolder) convertView.getTag();
        // A non-numeric array entry makes parseFloat throw NumberFormatException.
        float size = Float.parseFloat((String) getItem(position));
        holder.titleView.setTextSize(size);
        if (typeface != null) {
            holder.titleView.setTypeface(typeface);
        } else {
            holder.titleView.setTypeface(null);
        }
        holder.titleView.setText(font.getName());
        return convertView;
    }
    
    /**
     * Returns null when the file is missing or unreadable, or when loading throws. A null path
     * makes new File throw, which is caught as a RuntimeException. OutOfMemoryError is caught too,
     * so a font too large to load gives the default typeface instead of a crash.
     */
    private Typeface loadTypefaceFromFile(String fontPath) {

        try {
        File f = new File(fontPath);
        if (f.exists() && f.canRead()) {
            Typeface typeface = Typeface.createFromFile(fontPath);
            return typeface;
        }
        } catch (OutOfMemoryError t) {
            
            Log.v("FontPViewAdapter",  "font package not found, just use default font, " + t);
        } catch (RuntimeException e) {
            
            Log.v("FontPViewAdapter", "font package not found, just use default font, "  + e);
        } catch (Exception e) {
            
            Log.v("FontPViewAdapter", "font package not found, just use default font, " + e);
        }
        return null;
    }

    class PreviewHolder {
        TextView titleView;
        TextView summaryView;
    }
}
