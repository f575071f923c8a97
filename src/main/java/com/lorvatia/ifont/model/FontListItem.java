/*
 * List row that names a group of TypefaceFont entries at a given position.
 */
package com.lorvatia.ifont.model;

import com.lorvatia.ifont.beans.TypefaceFont;

import java.util.List;

public class FontListItem extends BaseItem{
	public final String name;
	public List<TypefaceFont> fonts;
	
	/**
	 * Leaves fonts null, so it must be assigned before anything reads it.
	 */
	public FontListItem(String name, int position){
		this.name = name;
		this.position = position;
	}
	
	public FontListItem(String name, int position, List<TypefaceFont> fonts){
		this.name = name;
		this.position = position;
		this.fonts = fonts;
	}
	
}
