/*
 * Supplies share content for FontAllActivity: the text comes from the share_app_content string,
 * and getShareBitmap always returns null.
 */
package com.lorvatia.ifont.ui;

import android.graphics.Bitmap;

import com.lorvatia.ifont.util.ShareSource;
import com.lorvatia.ifont.lib.R;

class FontAllShareProvider implements ShareSource {
	final FontAllActivity activity;

	FontAllShareProvider(FontAllActivity fontManagerActivity) {
		activity = fontManagerActivity;
	}

	@Override
	public String getShareText() {
		return activity.getString(R.string.share_app_content);
	}

	@Override
	public Bitmap getShareBitmap() {
		return null;
	}
}
