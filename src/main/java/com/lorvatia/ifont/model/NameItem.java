/*
 * List row identified by a key string at a given position.
 */
package com.lorvatia.ifont.model;

public class NameItem extends BaseItem{
	public final String key;
	
	public NameItem(String key, int position){
		this.key = key;
		this.position = position;
	}
	
}
