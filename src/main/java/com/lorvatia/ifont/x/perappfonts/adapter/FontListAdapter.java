/*
 * Lists font files by name, drawing each name and sample in the font's own typeface, and filters
 * them by name prefix. fonts holds the full set and filteredFonts the shown subset; setFonts
 * copies the input into both. The filter builds a new subset from fonts and publishes it into
 * filteredFonts, which getCount, getFont and getView read. Typefaces come from the shared
 * TypefaceCache, keyed by font path.
 */
package com.lorvatia.ifont.x.perappfonts.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.lorvatia.ifont.perappfonts.FontItem;
import com.lorvatia.ifont.perappfonts.R;
import com.lorvatia.ifont.x.perappfonts.util.TypefaceCache;

import java.util.LinkedList;
import java.util.List;

public class FontListAdapter extends BaseAdapter implements Filterable {
	private Context context;
	private Resources resources;
	private LayoutInflater inflater;
	/**
	 * Bound to the looper of the thread that builds the adapter, so construct it on the UI thread;
	 * notifyChangedAsync posts through it.
	 */
	private Handler handler;
	protected List<FontItem> fonts = new LinkedList<FontItem>();
	protected List<FontItem> filteredFonts = new LinkedList<FontItem>();

	@SuppressLint("WorldReadableFiles")
	public FontListAdapter(Context context) {
		this.context = context;
		resources = this.context.getResources();
		handler = new Handler();
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Both lists get copies of the input, so later changes to the caller's list don't reach the
	 * adapter; null leaves both empty.
	 */
	public void setFonts(List<FontItem> fonts) {
		this.fonts.clear();
		this.filteredFonts.clear();

		if (fonts != null) {
			this.fonts.addAll(fonts);
			this.filteredFonts.addAll(fonts);
		}
		notifyDataSetChanged();
	}

	/**
	 * Lets the filter, whose filtering runs off the UI thread, request a refresh on the handler's
	 * thread.
	 */
	private void notifyChangedAsync() {
		handler.post(new Runnable() {
			public void run() {
				notifyDataSetChanged();
			}
		});
	}

	@Override
	public int getCount() {
		return filteredFonts.size();
	}

	public FontItem getFont(int position) {
		return filteredFonts.get(position);
	}

	public Object getItem(int position) {
		return getFont(position);
	}

	/**
	 * Ids come from the item's hashCode, not its position, so they follow the item when filtering
	 * changes the rows.
	 */
	public long getItemId(int position) {
		return filteredFonts.get(position).hashCode();
	}

	public View getView(int position, View view, ViewGroup parent) {
		FontViewHolder holder;

		if (view != null) {
			holder = (FontViewHolder) view.getTag();
		} else {
			view = inflater.inflate(R.layout.view_font_list, parent, false);
			holder = new FontViewHolder();
			holder.nameView = (TextView) view.findViewById(android.R.id.title);
			holder.sampleView = (TextView) view.findViewById(android.R.id.message);
			holder.container = (ViewGroup) view.findViewById(R.id.bg);
			view.setTag(holder);
		}

		FontItem font = getFont(position);

		holder.nameView.setText(font.getName());

		// TypefaceCache returns null when the font can't be loaded.
		Typeface typeface = TypefaceCache.getInstance(this.context)
				.getTypeface(font.getPath());
		holder.nameView.setTypeface(typeface);
		holder.sampleView.setTypeface(typeface);

		// Marks a font that is selected but not checked. The name was set just above, so the
		// suffix is added once per bind, even on recycled rows.
		if (!font.isChecked() && font.isSelected()) {
			holder.nameView.setText(holder.nameView.getText()
					+ context.getString(R.string.incompatible));
		}

		return view;
	}

	@SuppressLint("DefaultLocale")
	public Filter getFilter() {
		// A new filter object per call; it shares state only through the adapter's two lists.
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults results = new FilterResults();
				List<FontItem> filteredList = new LinkedList<FontItem>();

				if (fonts == null) {
					fonts = filteredFonts;
					notifyChangedAsync();
				}

				// An empty constraint shows every font.
				if (TextUtils.isEmpty(constraint)) {
					results.count = fonts.size();
					results.values = new LinkedList<FontItem>(fonts);
				} else {
					// The no-argument toLowerCase() uses the default locale. Names match by prefix
					// only, e.g. "se" matches "Serif Bold" but not "My Serif".
					String prefix = constraint.toString().toLowerCase();

					for (int i = 0; i < fonts.size(); i++) {
						FontItem item = fonts.get(i);
						if (item.getName().toString().toLowerCase()
								.startsWith(prefix)) {
							filteredList.add(item);
						}
					}

					results.count = filteredList.size();
					results.values = filteredList;
				}

				notifyChangedAsync();

				return results;
			}

			@Override
			@SuppressWarnings("unchecked")
			protected void publishResults(CharSequence constraint,
					FilterResults results) {
				// The displayed list is replaced by the results list rather than copied into, so a
				// later setFonts clears and refills that same list.
				filteredFonts = (List<FontItem>) results.values;
				notifyDataSetChanged();
			}
		};
	}

	static class FontViewHolder {
		TextView nameView;
		TextView sampleView;
		ViewGroup container;
	}
}
