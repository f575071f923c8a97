/*
 * Row model for UITableView, which asks each item whether its row is clickable.
 */
package br.com.dina.ui.model;

public interface TableItem {
	boolean isClickable();
}
