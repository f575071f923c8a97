/*
 * Filters FontListAdapter by label prefix, ignoring case. It writes the result straight into the
 * adapter's filteredFonts from performFiltering and asks for a redraw through postNotify, so
 * publishResults has nothing to do.
 */
package com.lorvatia.ifont.x.perappfonts.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.lorvatia.ifont.perappfonts.FontEntry;

import java.util.LinkedList;
import java.util.List;

class FontListFilter extends Filter {

    final FontListAdapter owner;

    FontListFilter(FontListAdapter owner) {
        this.owner = owner;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        List<FontEntry> filteredItems = new LinkedList<>();

        // If fonts was set to null, it is pointed at the shown list so the loop below still has a
        // source.
        if(owner.fonts==null) {
            owner.fonts = owner.filteredFonts;
            owner.postNotify();
        }
        if(TextUtils.isEmpty(constraint)){
            results.count = owner.fonts.size();
            results.values = owner.fonts;
        }
        else {
            // For example, Rob becomes rob and keeps Roboto, whose lowercased label starts with
            // rob.
            constraint = constraint.toString().toLowerCase();
            FontEntry font;
            for(int i=0; i<owner.fonts.size(); i++) {
                font = owner.fonts.get(i);
                if (font.getLabel().toString().toLowerCase().startsWith(constraint.toString())) {
                    filteredItems.add(font);
                }
            }

            // A new list is assigned instead of the old one being edited in place.
            owner.filteredFonts = filteredItems;
            results.count = filteredItems.size();
            results.values = filteredItems;
        }

        owner.postNotify();
        return results;
    }

    // The adapter list is updated in performFiltering and refreshed via postNotify
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
    }


}
