/*
 * Runnable that calls refreshFragments on the given FontPViewTabActivity, on whichever thread runs
 * it.
 */
package com.lorvatia.ifont.ui;

class FontPViewLoadTask implements Runnable {
    final FontPViewTabActivity activity;

    FontPViewLoadTask(FontPViewTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.refreshFragments();
    }
}
