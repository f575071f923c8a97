/*
 * Runnable that replaces the adapter's fonts with the given list; FontListFragment3 runs it on the
 * main thread.
 */
package com.lorvatia.ifont.ui;

import java.util.List;

class FontListUpdater implements Runnable {

    final FontListFragment3 fragment;
    final List items;

    FontListUpdater(FontListFragment3 fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void run() {
        fragment.adapter.setFonts(items);
    }
}
