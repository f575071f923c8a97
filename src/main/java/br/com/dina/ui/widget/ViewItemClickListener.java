/*
 * Attached to a view row's itemContainer, whose tag bindItem sets to the row position. The table's
 * listener is looked up at click time, and when none is set the click is dropped.
 */
package br.com.dina.ui.widget;

import android.view.View;

/** 
 * Forwards a click on a view item to the table's click listener
 * with the position stored in the clicked view's tag
 * */
final class ViewItemClickListener implements View.OnClickListener {
	final UITableView table;

	ViewItemClickListener(UITableView table) {
		this.table = table;
	}

	@Override
	public final void onClick(View v) {
		if (table.clickListener != null) {
			table.clickListener.onItemClick((Integer) v.getTag());
		}
	}
}
