/*
 * Narrows a held list of FontInfo entries by locale codes, name or label, sorts it and reports it
 * to a FontListListener. setFonts replaces the source and recomputes the result at once using the
 * stored constraint. The Android Filter base runs performFiltering on a worker thread and
 * publishResults on the UI thread; publishResults sorts, caps the list at maxResults and notifies
 * the listener. filterMode picks the matched field (0 locale, 1 name, 2 label) and sortMode picks
 * the order. In mode 2 an empty match falls back to every font.
 */
package com.lorvatia.ifont.core.util;

import android.text.TextUtils;
import android.widget.Filter;

import com.lorvatia.ifont.beans.FontInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FontInfoFilter extends Filter {
    /**
     * Filled by copying elements in setFonts, so later changes to the caller's list do not show
     * here.
     */
    private volatile List<FontInfo> allFonts = new ArrayList();
    private CharSequence constraint;
    private int filterMode = 0;
    /**
     * Can become a subList view of a sorted list once maxResults trims it.
     */
    private List<FontInfo> filteredFonts = new ArrayList();
    private FontListListener listener = null;
    /**
     * Zero or negative means no cap.
     */
    private int maxResults = 0;
    /**
     * 0 sorts by id; any other value sorts by name.
     */
    private int sortMode = 1;

    public FontInfoFilter(FontListListener fontListListener) {
        this.listener = fontListListener;
    }

    private List<FontInfo> applyFilter(CharSequence charSequence) {
        return filterList(this.allFonts, this.filterMode, charSequence);
    }

    public CharSequence getConstraint() {
        return this.constraint;
    }

    // Mode 0 matches all comma-separated locale codes, mode 1 the name, mode 2 the label.
    public List<FontInfo> filterList(List<FontInfo> list, int i, CharSequence charSequence) {
        // Filtering works on a copy, so the passed list is never changed.
        List arrayList = new ArrayList(list);
        if (TextUtils.isEmpty(charSequence)) {
            // With an empty query, name mode yields nothing and every other mode yields all fonts.
            if (i == 1) {
                arrayList = new ArrayList();
            }
            return arrayList;
        }
        String query = charSequence.toString().toLowerCase();
        int size = arrayList.size();
        List arrayList2 = new ArrayList();
        for (int i2 = 0; i2 < size; i2++) {
            FontInfo fontInfo = (FontInfo) arrayList.get(i2);
            switch (i) {
                case 0: {
                    String locale = fontInfo.getLocale();
                    if (!TextUtils.isEmpty(locale)) {
                        String fontLocales = locale.toString().toLowerCase();
                        // The query "local_all" matches any font whose locale is nonempty.
                        if (query.equals("local_all")) {
                            arrayList2.add(fontInfo);
                            break;
                        }
                        // Every comma-separated query code must appear in the font's list.
                        // Example: locale "cn,tw" matches query "cn" but not "cn,jp". Splitting
                        // does not trim spaces.
                        List localeList = Arrays.asList(fontLocales.split(","));
                        boolean matchesAll = true;
                        for (String code : query.split(",")) {
                            if (localeList.indexOf(code) == -1) {
                                matchesAll = false;
                                break;
                            }
                        }
                        if (matchesAll) {
                            arrayList2.add(fontInfo);
                        }
                    }
                    break;
                }
                case 1:
                    if (!fontInfo.getName().toLowerCase().contains(query)) {
                        break;
                    }
                    arrayList2.add(fontInfo);
                    break;
                case 2:
                    if (!fontInfo.getLabel().toLowerCase().contains(query)) {
                        break;
                    }
                    arrayList2.add(fontInfo);
                    break;
                default:
                    break;
            }
        }
        return arrayList2;
    }

    public void setFilterMode(int i) {
        this.filterMode = i;
    }

    public void setConstraint(CharSequence charSequence) {
        this.constraint = charSequence;
    }

    public void setFonts(List<FontInfo> list) {
        if (list != null) {
            this.allFonts = new ArrayList(list);
        } else {
            this.allFonts = new ArrayList();
        }
        this.filteredFonts = applyFilter(this.constraint);
        // Unlike publishResults, this path caps only in mode 2 and caps before sorting.
        if (this.filterMode == 2) {
            if (this.filteredFonts.size() == 0) {
                this.filteredFonts.addAll(this.allFonts);
            }
            if (this.maxResults > 0 && this.maxResults <= this.filteredFonts.size()) {
                this.filteredFonts = this.filteredFonts.subList(0, this.maxResults);
            }
        }
        sortFonts(this.filteredFonts);
    }

    public List<FontInfo> getFilteredFonts() {
        return this.filteredFonts;
    }

    public void setSortMode(int i) {
        this.sortMode = i;
    }

    public void sortFonts(List<FontInfo> list) {
        if (this.sortMode == 0) {
            FontInfo.dosortById(list);
        } else {
            FontInfo.dosortByName(list);
        }
    }

    public void setMaxResults(int i) {
        this.maxResults = i;
    }

    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
        List<FontInfo> fonts;
        // Stored so that a later setFonts reapplies the same query.
        this.constraint = charSequence;
        FilterResults filterResults = new FilterResults();
        if (charSequence == null || charSequence.length() == 0) {
            fonts = new ArrayList();
            if (this.filterMode != 1) {
                fonts.addAll(this.allFonts);
            }
            filterResults.values = fonts;
            filterResults.count = fonts.size();
        } else {
            // The cast holds because filterList always returns an ArrayList.
            fonts = (ArrayList) applyFilter(charSequence);
            if (this.filterMode == 2 && fonts.size() == 0) {
                fonts.addAll(this.allFonts);
            }
            filterResults.values = fonts;
            filterResults.count = fonts.size();
        }
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        if (filterResults.values == null) {
            this.filteredFonts = new ArrayList();
        } else {
            this.filteredFonts = (List) filterResults.values;
        }
        sortFonts(this.filteredFonts);
        // Example: with maxResults 3 and ten fonts, the first three after sorting are kept.
        if (this.maxResults > 0 && this.maxResults <= this.filteredFonts.size()) {
            this.filteredFonts = this.filteredFonts.subList(0, this.maxResults);
        }
        this.listener.onFontsChanged(this.filteredFonts);
    }
}
