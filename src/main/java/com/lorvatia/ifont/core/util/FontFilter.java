/*
 * Filters and sorts a copy of a FontInfo list in two ways: synchronously through setFonts, and
 * asynchronously through the Android Filter cycle, where performFiltering runs on a worker thread
 * and publishResults hands the list to the FilterListener on the UI thread. filterMode picks what
 * the constraint is matched against: mode 0 a comma-separated locale set, 1 a name substring, 2 a
 * label substring. sortMode picks id or name order, and maxCount caps the result. sourceList,
 * filteredList and the last constraint are shared by both paths.
 */
package com.lorvatia.ifont.core.util;

import android.text.TextUtils;
import android.widget.Filter;

import com.lorvatia.ifont.beans.FontInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FontFilter extends Filter {
	// 0: sort by id, otherwise by name
	private int sortMode = 1;
	// 0: locale, 1: name, 2: label
	private int filterMode = 0;
	/**
	 * Owned copy of the fonts; setFonts refills it rather than keeping the caller's list.
	 */
	private List<FontInfo> sourceList = new ArrayList<FontInfo>();
	private List<FontInfo> filteredList = new ArrayList<FontInfo>();
	/**
	 * Last constraint seen, written by performFiltering or setConstraint and reused by setFonts.
	 */
	private CharSequence constraint;
	private FilterListener listener = null;
	/**
	 * Zero or negative means no cap.
	 */
	private int maxCount = 0;

	public CharSequence getConstraint() {
		return constraint;
	}

	public void setConstraint(CharSequence constraint) {
		this.constraint = constraint;
	}

	public void setFilterMode(int filterMode) {
		this.filterMode = filterMode;
	}

	public void setSortMode(int sortMode) {
		this.sortMode = sortMode;
	}

	public FontFilter(FilterListener listener) {
		this.listener = listener;
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}
	
	public void setFonts(List<FontInfo> fonts) {
		if (fonts != null) {
			sourceList.clear();
			sourceList.addAll(fonts);
		} else {
			sourceList = new ArrayList<FontInfo>();
		}
		
		// Re-applies the stored constraint so that a new font list keeps the current filter.
		filteredList = filterSource(constraint); 
		// In label mode, no match falls back to the whole source, and the cap keeps the last
		// maxCount items in source order, before sorting; with 10 fonts and maxCount 3 that is
		// indices 7 to 9.
		if (filterMode == 2) {
			if (filteredList.size() == 0) {
				filteredList.addAll(sourceList);
			}
			if (maxCount > 0 && maxCount <= filteredList.size()) {
				int fromIndex = filteredList.size() - maxCount;
				int toIndex = filteredList.size();
				filteredList = filteredList.subList(fromIndex, toIndex);
			}
		}
		
		sortList(filteredList);
	}

	public void sortList(List<FontInfo> fl) {
		if (sortMode == 0) {
			FontInfo.dosortById(fl);
		} else {
			FontInfo.dosortByName(fl);
		}
	}

	@Override
	protected FilterResults performFiltering(CharSequence constraint) {
		// Stored so that a later setFonts filters the same way.
		this.constraint = constraint;
		FilterResults results = new FilterResults();
		if (constraint == null || constraint.length() == 0) {

			List<FontInfo> valuesList = new ArrayList<FontInfo>();
			// Name mode shows nothing until text is typed; the other modes show every font.
			if (filterMode != 1)
				valuesList.addAll(sourceList);

			results.values = valuesList;
			results.count = valuesList.size();

		} else {
			List<FontInfo> valuesList = filterSource(constraint);
			if (filterMode == 2 && valuesList.size() == 0)
				valuesList.addAll(sourceList);

			results.values = valuesList;
			results.count = valuesList.size();
		}
		return results;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void publishResults(CharSequence constraint, FilterResults results) {
		if (results.values == null)
			filteredList = new ArrayList<FontInfo>();
		else
			filteredList = (List<FontInfo>) results.values;
		// Unlike setFonts, this path sorts first and then keeps the first maxCount items, as a
		// subList view.
		sortList(filteredList);
		if (maxCount > 0 && maxCount <= filteredList.size())
			filteredList = filteredList.subList(0, maxCount);
		listener.onFilterResult(filteredList);
	}
	
	public List<FontInfo> getFilteredList() {
		return filteredList;
	}

	private List<FontInfo> filterSource(CharSequence constraint) {
		List<FontInfo> result = filterFonts(sourceList, filterMode, constraint);
		return result;
	}

	public List<FontInfo> filterFonts(List<FontInfo> fonts,
			int filterMode, CharSequence constraint) {
		List<FontInfo> filtered = new ArrayList<FontInfo>(fonts);
		// Lowercased once, so name and label matching ignore case.
		if (!TextUtils.isEmpty(constraint)) {
			constraint = constraint.toString().toLowerCase();
		}
		if (TextUtils.isEmpty(constraint)) {
			return (filterMode == 1) ? new ArrayList<FontInfo>(): filtered;
		}
		int count = filtered.size();
		int i = 0;
		List<FontInfo> newListItems = new ArrayList<FontInfo>();
		while (i < count) {
			FontInfo d = filtered.get(i);
			// A filterMode outside 0 to 2 matches nothing and yields an empty list.
			switch (filterMode) {
				case 0: {
					CharSequence locale = d.getLocale();
					// Fonts without a locale never match in locale mode, not even for local_all.
					if (TextUtils.isEmpty(locale) == false) {
						CharSequence localeString = locale.toString().toLowerCase();
						if (constraint.equals("local_all")) {
							newListItems.add(d);
						} else {
							// Every requested locale must be among the font's locales
							String[] splitLocales = constraint.toString().split(",");
							// Items are not trimmed: constraint "cn,en" matches a font locale
							// "en,cn,tw", but "cn, en" looks for " en" and fails.
							List<String> localeList = Arrays.asList(localeString.toString().split(","));
							boolean matchAll = true;
							for (String l : splitLocales) {
								if (localeList.indexOf(l) == -1) {
									matchAll = false;
									break;
								}
							}
							if (matchAll)
								newListItems.add(d);
						}
					}
			        break;
				}
				case 1:
					if(d.getName().toLowerCase().contains(constraint))
						newListItems.add(d);
			        break;
				case 2:
					if(d.getLabel().toLowerCase().contains(constraint))
						newListItems.add(d);
			        break;
			}
	        ++i;
	    }
	    return newListItems;
	}
	
	public interface FilterListener {
		public void onFilterResult(List<FontInfo> fonts);
	}
}
