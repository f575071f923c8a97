/*
 * Rebuilds the fragment's font list from FontInfoCache and hands it to the adapter, which filters
 * it and notifies. reloadFonts posts this task to the UI thread.
 */
package com.lorvatia.ifont.ui;

import com.lorvatia.ifont.beans.FontInfo;

import java.util.List;

class LoadFontsTask implements Runnable {

    final FontListFragment fragment;
    LoadFontsTask(FontListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        List<FontInfo> fonts = this.fragment.loadFontList();
        this.fragment.adapter.setFonts(fonts);
    }
}
