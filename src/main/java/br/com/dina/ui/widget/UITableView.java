/*
 * Builds a grouped list of rows inside a LinearLayout. Items are queued with addItem or
 * addIconItem, then populate inflates one row per item into buttonsContainer and picks a top,
 * middle, bottom or single layout by position. bindItem fills each row and stores its zero-based
 * position as a view tag. The click listeners read that tag back and pass it to whichever
 * ItemClickListener is set when the click happens. Items added after populate appear only after it
 * runs again, and each run appends rows without removing earlier ones.
 */
package br.com.dina.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.dina.ui.R;
import br.com.dina.ui.model.TableItem;
import br.com.dina.ui.model.TextItem;
import br.com.dina.ui.model.ViewItem;

import java.util.ArrayList;
import java.util.List;

public class UITableView extends LinearLayout {

	/** Layout inflater used to raise the table */
	private LayoutInflater inflater;

	/** Table container inflated from the list_container layout */
	private LinearLayout container;

	/** Container that holds the child Views that will be displayed */
	private LinearLayout buttonsContainer;

	/** Variable used later for identifying each position in the list */
	private int itemIndex = 0;

	/** List of items that will be displayed in the Table */
	private List<TableItem> items = new ArrayList<TableItem>();

	/** Responsible to receive click items on the list */
	ItemClickListener clickListener;

	public UITableView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Calls the inflater and create an instance
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Initializes certain class attributes
		container = (LinearLayout) inflater.inflate(R.layout.list_container, null);
		// The container fills this view in both directions; rows go into buttonsContainer, which
		// is found inside it by id.
		addView(container, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));		

		buttonsContainer = (LinearLayout) container.findViewById(R.id.buttonsContainer);
	}

	/** Append items content with its respective positions */
	private void bindItem(View itemView, TableItem item) {

		if (item instanceof TextItem) {
			TextItem textItem = (TextItem) item;

			// Position of this item in the table
			int aux = itemIndex;

			// Image processing
			if (textItem.imageResId >= 0) {
				ImageView image = (ImageView) itemView.findViewById(R.id.image);
				image.setBackgroundResource(textItem.imageResId);
			}

			// Subtitle processing
			if (textItem.subtitle!= null) {
				TextView subtitle = (TextView) itemView.findViewById(R.id.subtitle);
				subtitle.setText(textItem.subtitle);
				
			} else {			
				TextView subtitle = (TextView) itemView.findViewById(R.id.subtitle);
				subtitle.setVisibility(View.GONE);
			}

			// Title processing
			TextView title = (TextView) itemView.findViewById(R.id.title);
			title.setText(textItem.title);			

			if (textItem.titleColor != -1) {
				TextView t = (TextView) itemView.findViewById(R.id.title);
				t.setTextColor(textItem.titleColor);
			}		

			// The tag is the row's position at bind time, which is why populate calls bindItem
			// before advancing itemIndex; the click listeners cast it back to Integer.
			itemView.setTag(aux);
			
			// If the item is associated to a Listener
			if (textItem.clickable) {
				itemView.setOnClickListener(new TextItemClickListener(this));
			}
			
			//Removes the icon caret
			ImageView caret = (ImageView) itemView.findViewById(R.id.chevron);
			caret.setVisibility(View.GONE);
			
		} else if (item instanceof ViewItem) {
			ViewItem viewItem = (ViewItem) item;

			// Position of this item in the table
			int aux = itemIndex;			
		
			// Processes the View contents
			if (viewItem.view != null) {
				// For view items the tag and listener go on itemContainer, not the row, and only
				// when a view is present and clickable; itemContainer is emptied before the view
				// is added.
				LinearLayout itemContainer = (LinearLayout) itemView.findViewById(R.id.itemContainer);
				itemContainer.removeAllViews();
				itemContainer.addView(viewItem.view);
				
				// If the item is associated to a Listener
				if (viewItem.clickable) {
				   itemContainer.setTag(aux);
				   itemContainer.setOnClickListener(new ViewItemClickListener(this));
				}				
			}

		}
	}

	/** Inflates a view for each item in the list and adds it to the table */
	public final void populate() {
		// Reset so positions start at 0 on every call.
		itemIndex = 0;

		// In case there is more than one item in the list
		if (items.size() > 1) {
			for (TableItem item : items) {
				View itemView;

				// Elements that are at the top of the list
				if (itemIndex == 0) {
				    itemView = inflater.inflate(R.layout.list_item_top, null);
				} 
				// Elements that are at the bottom of the list 
				else if (itemIndex == items.size()- 1) {
					itemView = inflater.inflate(R.layout.list_item_bottom, null);
				} 
				// Elements that are in any position within the list
				else {
					itemView = inflater.inflate(R.layout.list_item_middle, null);
				}
				
				int aux = itemIndex;
				bindItem(itemView, item);
				// Applied after bindItem so the row matches the item, since setting a click
				// listener on a text row also marks it clickable.
				itemView.setClickable(item.isClickable());
				buttonsContainer.addView(itemView);
				itemIndex++;
			}
		} 
		
		else if (items.size() == 1) {		
			// A lone item uses the single layout and keeps position 0, because itemIndex is not
			// advanced here; an empty list adds nothing.
			View itemView = inflater.inflate(R.layout.list_item_single, null);
			TableItem item = items.get(0);

			int aux = itemIndex;
			bindItem(itemView, item);
			itemView.setClickable(item.isClickable());
			buttonsContainer.addView(itemView);
		}		
	}

	/** Adds icon related elements in the list */
	public final void addIconItem(int imageResId, String title, String subtitle) {
		items.add(new TextItem(imageResId, title, subtitle));
	}

	/** Adds txt related elements in the list */
	public final void addItem(String title, String subtitle) {
		items.add(new TextItem(title, subtitle));
	}

	/** Returns the current list length */
	public TableItem getItem(int index) {
		return items.get(index);
	}

	public int getCount() {
		return items.size();
	}

	/** On data clicks will activate the respective Listener */
	public void setClickListener(ItemClickListener listener) {
		// The field is read on each click, so the listener may be set before or after populate;
		// null makes clicks do nothing.
		this.clickListener = listener;
	}

}
