/*
 * List row that carries a text string at a given position.
 */
package com.lorvatia.ifont.model;

public class TextItem extends BaseItem{
	public final String text;
	
	public TextItem(String text, int position){
		this.text = text;
		this.position = position;
	}
	
}
