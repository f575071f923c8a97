/*
 * Runnable that calls updateButtonState on the given FontPViewTabActivity, on whichever thread
 * runs it.
 */
package com.lorvatia.ifont.ui;

class FontPViewUpdateTask implements Runnable {
    final FontPViewTabActivity activity;
    FontPViewUpdateTask(FontPViewTabActivity activity) {
        this.activity = activity;

    }

    @Override
    public void run() {
        this.activity.updateButtonState();
    }

}
