/*
 * Text row data read by UITableView.bindItem; imageResId and titleColor stay -1 unless set, and
 * bindItem applies imageResId only when non-negative and titleColor only when not -1.
 */
package br.com.dina.ui.model;

public final class TextItem implements TableItem {
	public String title;
	public String subtitle;
	public boolean clickable = true;
	public int imageResId = -1;
	public int titleColor = -1;

	public TextItem(String title, String subtitle) {
		this.title = title;
		this.subtitle = subtitle;
	}

	public TextItem(int imageResId, String title, String subtitle) {
		this.imageResId = imageResId;
		this.title = title;
		this.subtitle = subtitle;
	}

	@Override
	public boolean isClickable() {
		return clickable;
	}
}
