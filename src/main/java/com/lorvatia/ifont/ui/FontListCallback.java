/*
 * Receives filter results and installs them as the adapter's list. Every result, an empty one
 * too, replaces the list and notifies the adapter.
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
        this.owner.notifyDataSetChanged();
    }
}
