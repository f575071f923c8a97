/*
 * Holds a list of fonts with an integer depth; the list reference is fixed, but depth can change.
 */
package com.lorvatia.ifont.x.perappfonts.model;

import com.lorvatia.ifont.perappfonts.FontItem;

import java.util.List;

public class FontGroup {
	public final List<FontItem> fonts;
	public int depth;

	public FontGroup(List<FontItem> fonts, int depth) {
		this.fonts=fonts;
		this.depth=depth;
	}
}
