/*
 * Holds a locale, a title, display text, and an Android Typeface together with its name; the
 * values come from the constructor or the setters.
 */
package com.lorvatia.ifont.beans;

import android.graphics.Typeface;

public class FontCompare {
	
	private String locale;
	private String title;
	private String display;
	/**
	 * Held by reference; the caller supplies a Typeface that already exists.
	 */
	private Typeface typeface;
	private String typefaceName;
	
	
	/**
	 * Leaves every field null, so setters must fill them before use.
	 */
	public FontCompare(){}
	
	
	/**
	 * Fills all five fields at once without checking any argument for null.
	 */
	public FontCompare(String locale, String title,
			String display, Typeface typeface, String typefaceName) {
		super();
		this.locale = locale;
		this.title = title;
		this.display = display;
		this.typeface = typeface;
		this.typefaceName = typefaceName;
	}


	public String getDisplay() {
		return display;
	}
	
	public String getLocale() {
		return locale;
	}
	public String getTitle() {
		return title;
	}
	public Typeface getTypeface() {
		return typeface;
	}
	public String getTypefaceName() {
		return typefaceName;
	}

	public void setDisplay(String display) {
		this.display = display;
	}


	public void setLocale(String locale) {
		this.locale = locale;
	}


	public void setTitle(String title) {
		this.title = title;
	}


	public void setTypeface(Typeface typeface) {
		this.typeface = typeface;
	}


	public void setTypefaceName(String typefaceName) {
		this.typefaceName = typefaceName;
	}
	
}
