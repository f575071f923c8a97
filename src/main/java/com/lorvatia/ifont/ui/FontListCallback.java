/*
 * Receives filter results and installs them as the adapter's list. An empty result still replaces
 * the list but sends no change notification.
 */
package com.lorvatia.ifont.ui;

import com.lorvatia.ifont.beans.FontInfo;
import com.lorvatia.ifont.core.util.FontListListener;

import java.util.List;

class FontListCallback implements FontListListener {

    final FontListAdapter owner;
    FontListCallback(FontListAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onFontsChanged(List<FontInfo> fonts) {
        this.owner.fonts = fonts;
        if (this.owner.fonts.size() > 0) {
            this.owner.notifyDataSetChanged();
        }
    }
}
