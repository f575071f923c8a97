/*
 * Supplies share text for FontPViewTabActivity: the share_font_content string formatted with the
 * current font's name, or with an empty name when fontInfo is null. The bitmap is always null, and
 * the text is read from fontInfo each time it is requested.
 */
package com.lorvatia.ifont.ui;

import android.graphics.Bitmap;

import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.util.ShareSource;

class FontShareProvider  implements ShareSource {

    final FontPViewTabActivity activity;
    FontShareProvider(FontPViewTabActivity activity) {
        this.activity = activity;
    }
    @Override
    public String getShareText() {
        String shareContent = "";
        if (this.activity.fontInfo != null) {
            shareContent = this.activity.getString(R.string.share_font_content, this.activity.fontInfo.getName());
        } else {
            String name = "";
            shareContent = this.activity.getString(R.string.share_font_content, name);
        }

        return shareContent;
    }
    @Override
    public Bitmap getShareBitmap() {
        return null;
    }
}
