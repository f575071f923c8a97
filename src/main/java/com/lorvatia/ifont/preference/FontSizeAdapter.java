/*
 * Adapter for a single-choice font size list in which each row is a platform single-choice text
 * view labelled from entries and drawn at the matching textSizes value in dp. The constructor
 * loads the arrays and screen density once; getView gets a row from getOrCreateView, then fills it
 * and checks it.
 */
package com.lorvatia.ifont.preference;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.lorvatia.ifont.lib.R;

public class FontSizeAdapter extends BaseAdapter {

	private Context context = null;
	public String[] entries = null;
	public String[] entryValues = null;
	public String[] textSizes = null;
	private LayoutInflater inflater = null;
	/**
	 * Checked row index, fixed at construction; no setter changes it.
	 */
	private int selectedIndex = 2;
	private int densityDpi;

	public FontSizeAdapter(Context context, int selectedIndex) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.selectedIndex = selectedIndex;
		entries = this.context.getResources().getStringArray(R.array.entries_font_size);
		entryValues = this.context.getResources().getStringArray(R.array.entryvalues_font_size);
		textSizes = this.context.getResources().getStringArray(R.array.entryvalues_text_size);
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		densityDpi = metrics.densityDpi;
	}

	@Override
	public int getCount() {
		// Count follows entries, so textSizes needs at least as many items.
		return entries.length;
	}

	@Override
	public Object getItem(int position) {
		return entries[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ItemHolder {
		CheckedTextView checkedText;
	}
	
	/**
	 * Inflates and tags a new row only when no recycled view is given; a recycled view must carry
	 * an ItemHolder from an earlier call.
	 */
	public View getOrCreateView(int position, View convertView, ViewGroup parent){
		if (convertView == null) {
			convertView = inflater.inflate(android.R.layout.select_dialog_singlechoice, parent, false);
			ItemHolder holder = new ItemHolder();
			holder.checkedText = (CheckedTextView) convertView.findViewById(android.R.id.text1);
			convertView.setTag(holder);
		}
		return convertView;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = getOrCreateView(position, convertView, parent);
		ItemHolder holder = (ItemHolder) v.getTag();
		holder.checkedText.setText(entries[position]);
		float size =Float.parseFloat(textSizes[position]);
		holder.checkedText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		// row height of 65dp in pixels
		holder.checkedText.setHeight((int) (densityDpi / 160f * 65f));
		// The height above is 480 / 160 * 65 = 195 px at 480 dpi, and the cast drops fractions. An
		// index of -1 checks no row.
		holder.checkedText.setChecked(selectedIndex == position);
		return v;
	}
}
