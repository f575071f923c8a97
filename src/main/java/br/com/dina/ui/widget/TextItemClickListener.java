/*
 * Reads the clicked text row's Integer tag, which bindItem set to its zero-based position, and
 * passes it to the table's listener. The listener is looked up at click time, and when none is set
 * the click is dropped.
 */
package br.com.dina.ui.widget;

import android.view.View;

/** 
 * Forwards a click on a text item to the table's click listener
 * with the position stored in the clicked view's tag
 * */
final class TextItemClickListener implements View.OnClickListener {
	final UITableView table;

	TextItemClickListener(UITableView table) {
		this.table = table;
	}

	@Override
	public final void onClick(View v) {
		if (table.clickListener != null) {
			table.clickListener.onItemClick((Integer) v.getTag());
		}
	}
}
