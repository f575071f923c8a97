/*
 * Narrows AppListAdapter to apps whose package name or lowercased label starts with the typed
 * text. It always works from the adapter's full getApps list, so an earlier filter never shrinks
 * the source. performFiltering builds a new list on the filter's worker thread, and publishResults
 * then swaps it into the adapter.
 */
package com.lorvatia.ifont.x.perappfonts.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.lorvatia.ifont.perappfonts.AppEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AppListFilter extends Filter {

    private AppListAdapter adapter;

    public AppListFilter(AppListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();

        List<AppEntry> apps = adapter.getApps();
        if(TextUtils.isEmpty(constraint)) {
            // An empty constraint copies the whole list, so every app is shown again.
            ArrayList<AppEntry> filteredItems = new ArrayList<>(apps);
            results.values = filteredItems;
            results.count = filteredItems.size();
        }
        else {
            Locale locale = Locale.getDefault();
            // Only the constraint and the label are lowercased, and the package name is compared
            // as stored; for example, Cam becomes cam and matches the label Camera once that is
            // lowercased to camera.
            constraint = constraint.toString().toLowerCase(locale);
            final int size = apps.size();
            final ArrayList<AppEntry> filteredItems = new ArrayList<>();
            String str;
            AppEntry entry;
            for(int i=0; i< size; i++){
                entry = apps.get(i);
                str = entry.getPackageName();
                // A package match adds the entry and skips the label test, so an app that matches
                // both appears only once.
                if(str.startsWith(constraint.toString())){
                    filteredItems.add(entry);
                }
                else {
                    str = entry.getLabel().toLowerCase(locale);
                    if(str.startsWith(constraint.toString())){
                        filteredItems.add(entry);
                    }
                }
            }
            results.values = filteredItems;
            results.count = filteredItems.size();
        }

        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.clear();
        // With no matches the adapter stays cleared and is invalidated instead of notified.
        if(results.count>0){
            adapter.addAll((List<AppEntry>) results.values);
            adapter.notifyDataSetChanged();
        }
        else {
            adapter.notifyDataSetInvalidated();
        }

    }
}
