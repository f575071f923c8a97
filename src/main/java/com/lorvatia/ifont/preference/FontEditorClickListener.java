/*
 * Handles the positive button of the font size dialog by opening a store listing for the package
 * com.lorvatia.font.editor.
 */
package com.lorvatia.ifont.preference;

import android.content.DialogInterface;

import com.lorvatia.ifont.util.MarketLauncher;

/* package */class FontEditorClickListener implements DialogInterface.OnClickListener {
    final FontSizeListPreference preference;

    /* package */FontEditorClickListener(FontSizeListPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // When Google Play is present its detail page is opened; otherwise the default market is
        // asked for the same package.
        if (MarketLauncher.isGooglePlayInstalled(preference.getContext())) {
            MarketLauncher.openGooglePlay(preference.getContext(), "com.lorvatia.font.editor");
        } else {
            MarketLauncher.openMarketOrFallback(preference.getContext(), "com.lorvatia.font.editor");
        }
    }
}
