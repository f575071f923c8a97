package com.lorvatia.ifont.x.perappfonts.model;

import com.lorvatia.ifont.perappfonts.AppInfo2;

import java.util.List;

public class AppGroup {
	public final List<AppInfo2> items;
	public int depth;
	
	public AppGroup(List<AppInfo2> items, int depth) {
		this.items = items;
		this.depth = depth;
	}
}
