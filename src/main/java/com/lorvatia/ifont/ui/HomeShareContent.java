/*
 * Supplies the fixed share_app_content string as the share text for HomeActivity; getShareBitmap
 * returns null, so no image is offered.
 */
package com.lorvatia.ifont.ui;

import android.graphics.Bitmap;

import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.util.ShareSource;

class HomeShareContent implements ShareSource {
    final HomeActivity activity;

    HomeShareContent(HomeActivity activity){
        this.activity = activity;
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
