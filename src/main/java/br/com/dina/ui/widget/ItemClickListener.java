/*
 * Receives the zero-based position of the clicked UITableView row.
 */
package br.com.dina.ui.widget;

public interface ItemClickListener {
	void onItemClick(int index);
}
