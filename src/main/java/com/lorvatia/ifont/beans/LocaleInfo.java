/*
 * Pairs a locale string with a display name, both kept private.
 */
package com.lorvatia.ifont.beans;

public class LocaleInfo {
	
	private String locale;
	private String name;

}
