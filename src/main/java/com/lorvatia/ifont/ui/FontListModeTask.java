/*
 * Applies the fragment's mode: 0 shows all fonts under the saved locale, 1 runs the stored query
 * again, and any other value does nothing.
 */
package com.lorvatia.ifont.ui;

class FontListModeTask implements Runnable {

    final FontListFragment2 fragment;

    FontListModeTask(FontListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.initialMode == 0) {
            fragment.showAllFonts();
        } else if (fragment.initialMode == 1) {
            fragment.search(fragment.query);
        }
    }
}
