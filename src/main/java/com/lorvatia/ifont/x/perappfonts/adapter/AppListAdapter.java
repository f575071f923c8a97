/*
 * Shows installed apps in a list, one row per entry with label, package name and icon, and filters
 * them by a typed prefix. setApps fills the ArrayAdapter's own list and also keeps the given list,
 * which AppFilter reads as the full source, so filtering replaces only the displayed rows and
 * never shrinks the source. A label is drawn blue when its package has a key in one of two
 * preference files from PrefsManager. Icons come from the shared AppIconCache.
 */
package com.lorvatia.ifont.x.perappfonts.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvatia.ifont.perappfonts.AppEntry;
import com.lorvatia.ifont.perappfonts.PrefsManager;
import com.lorvatia.ifont.perappfonts.R;
import com.lorvatia.ifont.x.perappfonts.util.AppIconCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("unchecked")
public class AppListAdapter extends ArrayAdapter<AppEntry> implements
		Filterable {
	private SharedPreferences systemPrefs;
	private SharedPreferences userPrefs;
	private LayoutInflater inflater;
	private List<AppEntry> items;
	private AppFilter filter;
	private AppIconCache iconLoader;

	@SuppressLint("WorldReadableFiles")
	public AppListAdapter(Context context) {
		super(context, R.layout.view_app_list);
		systemPrefs = PrefsManager.getInstance(context).getMainPrefs();
		userPrefs = PrefsManager.getInstance(context).getFontTypefacePrefs();
		inflater = LayoutInflater.from(context);

		iconLoader = AppIconCache.getInstance(context);
	}

	/**
	 * AppFilter reads the list stored here, so this must run with a non-null list before any
	 * filtering.
	 */
	public void setApps(List<AppEntry> appItems) {
		clear();
		if (appItems != null)
			addAll(appItems);

		this.items = appItems;
	}

	/**
	 * Ids are row positions, so they shift whenever a filter drops rows.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	public List<AppEntry> getApps() {
		return items;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		AppViewHolder holder;

		// Recycled rows carry the holder that was set as their tag at inflation, which saves the
		// findViewById lookups on later binds.
		if (view != null) {
			holder = (AppViewHolder) view.getTag();
		} else {
			view = inflater.inflate(R.layout.view_app_list, parent, false);
			holder = new AppViewHolder();
			holder.iconView = (ImageView) view.findViewById(R.id.icon);
			holder.titleView = (TextView) view.findViewById(R.id.text1);
			holder.summaryView = (TextView) view
					.findViewById(R.id.text2);
			view.setTag(holder);
		}

		AppEntry app = getItem(position);
		holder.titleView.setText(app.getLabel());

		String packageName = app.getPackageName();
		boolean isHighlighted = isHighlighted(packageName);

		// Opaque blue for highlighted apps, opaque black otherwise; the color is set on every bind
		// so a recycled row never keeps the previous row's color.
		holder.titleView.setTextColor(isHighlighted ? 0xff0000ff : 0xff000000);
		holder.summaryView.setText(packageName);
		holder.iconView.setImageDrawable(iconLoader.getIcon(app.getAppInfo()));

		return view;
	}

	// The framework and system UI are kept in separate preferences from regular apps.
	private boolean isHighlighted(String packageName) {
		if (!"android".equals(packageName)
				&& !"com.android.systemui".equals(packageName)) {
			// Only the presence of the key counts; its stored value is not read.
			return userPrefs.contains(packageName);
		}
		return systemPrefs.contains(packageName);
	}

	@Override
	public Filter getFilter() {
		// Created once and reused, so every call returns the same filter bound to this adapter.
		if (filter == null) {
			filter = new AppFilter(this);
		}
		return filter;
	}

	static class AppViewHolder {
		TextView titleView;
		TextView summaryView;
		ImageView iconView;
	}

	public static class AppFilter extends Filter {
		private AppListAdapter adapter;

		public AppFilter(AppListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			List<AppEntry> items = adapter.getApps();

			// An empty query restores a copy of the whole source list.
			if (TextUtils.isEmpty(constraint)) {
				ArrayList<AppEntry> filtered = new ArrayList<AppEntry>(items);
				results.values = filtered;
				results.count = filtered.size();
			} else {
				Locale locale = Locale.getDefault();
				String query = constraint.toString().toLowerCase(locale);
				final int count = items.size();
				final ArrayList<AppEntry> filtered = new ArrayList<AppEntry>();

				for (int i = 0; i < count; i++) {
					AppEntry app = items.get(i);

					// The package name is compared as stored and the label after lowercasing; the
					// else-if adds each app at most once. E.g. query "No" becomes "no": package
					// "com.example.notes" fails, but label "Notes" becomes "notes" and matches.
					if (app.getPackageName().startsWith(query)) {
						filtered.add(app);
					} else if (app.getLabel().toLowerCase(locale)
							.startsWith(query)) {
						filtered.add(app);
					}
				}

				results.values = filtered;
				results.count = filtered.size();
			}

			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			// Rows are replaced with the results; with no matches the list is invalidated rather
			// than reported as changed.
			adapter.clear();
			if (results.count > 0) {
				adapter.addAll((List<AppEntry>) results.values);
				adapter.notifyDataSetChanged();
			} else {
				adapter.notifyDataSetInvalidated();
			}
		}
	}
}
