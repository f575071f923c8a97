/*
 * List row that holds a caption string at a given position.
 */
package com.lorvatia.ifont.model;

public class TitleItem extends BaseItem{
	public final String caption;
	
	public TitleItem(String caption, int position){
		this.caption = caption;
		this.position = position;
	}
	
}
