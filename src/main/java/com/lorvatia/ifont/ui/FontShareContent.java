/*
 * Supplies share text for the viewed font by filling the share_font_content string with the font's
 * name, and it supplies no image.
 */
package com.lorvatia.ifont.ui;

import android.graphics.Bitmap;

import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.util.ShareSource;

class FontShareContent implements ShareSource {
    final FontViewTabActivity activity;

    FontShareContent(FontViewTabActivity activity){
        this.activity = activity;
    }

	@Override
	public String getShareText() {
		if (activity.fontItem != null) {
			return activity.getString(R.string.share_font_content, activity.fontItem.getName());
		}
		// With no fontItem, the format argument is an empty string, so the text still builds.
		return activity.getString(R.string.share_font_content, "");
	}

	@Override
	public Bitmap getShareBitmap() {
		return null;
	}
}
