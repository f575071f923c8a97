/*
 * Row hosting a caller-supplied View; clickable defaults to false.
 */
package br.com.dina.ui.model;

import android.view.View;

public final class ViewItem implements TableItem {
	public View view;
	public boolean clickable;

	public ViewItem() {
	}

	@Override
	public boolean isClickable() {
		return clickable;
	}

}
