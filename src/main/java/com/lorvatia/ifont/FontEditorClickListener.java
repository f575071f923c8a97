/*
 * Dialog handler that opens the font editor's Google Play page when Google Play is installed, and
 * otherwise opens the system display settings.
 */
package com.lorvatia.ifont;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.util.MarketLauncher;

final class FontEditorClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    FontEditorClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Checks hasGooglePlay rather than isGooglePlayUsable, which the donate paths use. The
        // returned market name is discarded and not tracked.
        if (MarketLauncher.isGooglePlayInstalled(activity)) {
            MarketLauncher.openGooglePlay(activity, "com.lorvatia.font.editor");
        } else {
            ThemeUtils.openDisplaySettings((Context) activity);
        }
    }
}
