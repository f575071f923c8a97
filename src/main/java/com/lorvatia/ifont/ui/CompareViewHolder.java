/*
 * Holds the four text views of one comparison row, found once when the row is inflated.
 */
package com.lorvatia.ifont.ui;

import android.widget.TextView;

class CompareViewHolder {
	final CompareFontAdapter adapter;
	TextView currentTitle;
	TextView currentDisplay;

	TextView replaceTitle;
	TextView replaceDisplay;

	CompareViewHolder(CompareFontAdapter compareFontAdapter) {
		adapter = compareFontAdapter;
	}
}
