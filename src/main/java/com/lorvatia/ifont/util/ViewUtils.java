/*
 * Returns findViewById's result cast, unchecked, to the caller's View subtype.
 */
package com.lorvatia.ifont.util;

import android.view.View;

public class ViewUtils {

	@SuppressWarnings("unchecked")
	public static <T extends View> T findView(View view, int id) {
		return (T) view.findViewById(id);
	}
}
