/*
 * Holds a list of app entries with an integer depth; the list reference is fixed, but depth can
 * change.
 */
package com.lorvatia.ifont.x.perappfonts.model;

import com.lorvatia.ifont.perappfonts.AppEntry;

import java.util.List;

public class AppGroup {
	public final List<AppEntry> items;
	public int depth;
	
	public AppGroup(List<AppEntry> items, int depth) {
		this.items = items;
		this.depth = depth;
	}
}
