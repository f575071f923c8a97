/*
 * Subclasses the platform DialogPreference without adding behaviour, passing both constructor
 * forms straight to the superclass.
 */
package com.lorvatia.ifont.preference;

import android.content.Context;
import android.util.AttributeSet;

public class DialogPreference extends android.preference.DialogPreference {

	public DialogPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public DialogPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
