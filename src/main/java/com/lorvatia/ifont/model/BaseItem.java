/*
 * Shared base for list rows; each subclass sets position in its constructor.
 */
package com.lorvatia.ifont.model;

public class BaseItem {
	public int position;
}
