/*
 * RecyclerView counterpart of FontSizeAdapter that loads the same three string arrays and the
 * screen density once. It binds each row as a single-choice text view sized in dp from textSizes
 * and checked when its position equals the given index. Row taps go to a caller-set
 * OnItemClickListener, and onBindViewHolder reattaches the tap handler on every bind.
 */
package com.lorvatia.ifont.preference;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckedTextView;

import com.lorvatia.ifont.lib.R;

public class FontSizeRecyclerAdapter extends RecyclerView.Adapter {

	private Context context = null;
	public String[] entries = null;
	public String[] entryValues = null;
	public String[] textSizes = null;
	private LayoutInflater inflater = null;
	private int selectedIndex = 2;
	private int densityDpi;
    /**
     * Must be set through setOnItemClickListener before any row is tapped, since the tap handler
     * calls it without a null check.
     */
    private OnItemClickListener listener;


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

	public FontSizeRecyclerAdapter(Context context, int selectedIndex) {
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

	public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = inflater.inflate(android.R.layout.select_dialog_singlechoice,  parent, false);
		return new ItemViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
		final ItemViewHolder holder = (ItemViewHolder) viewHolder;
		holder.checkedText.setText(entries[position]);
		// A non-numeric size string makes this throw NumberFormatException.
		float size =Float.parseFloat(textSizes[position]);
		holder.checkedText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		// row height of 65dp in pixels
		holder.checkedText.setHeight((int) (densityDpi / 160f * 65f));
		// The height above is 480 / 160 * 65 = 195 px at 480 dpi, cast down to an int; an index of
		// -1 checks no row.
		holder.checkedText.setChecked(selectedIndex == position);

		// The handler keeps the position from this bind, so a tap reports where the row was when
		// it was last bound.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
		    @Override
			public void onClick(View view) {
				listener.onItemClick(holder.itemView, position);
			}
		});
	}

	public class ItemViewHolder extends  RecyclerView.ViewHolder {
		CheckedTextView checkedText;

		public ItemViewHolder(View view) {
			super(view);
			// Looks up the text view once per holder, so binding does not search the layout again.
			checkedText = (CheckedTextView) view.findViewById(android.R.id.text1);
		}
	}

	@Override
	public int getItemCount() {
		// Count follows entries, so textSizes needs at least as many items.
		return entries.length;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
