/*
 * List row that wraps a single TypefaceFont at a given list position.
 */
package com.lorvatia.ifont.model;

import com.lorvatia.ifont.beans.TypefaceFont;

public class TypefaceItem extends BaseItem{
	public final TypefaceFont font;
	
	public TypefaceItem(TypefaceFont font, int position){
		this.font = font;
		this.position = position;
	}

}
