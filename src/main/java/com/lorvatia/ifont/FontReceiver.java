/*
 * Reacts to system and app broadcasts. Adding or removing a package under the font prefix is
 * re-broadcast as this app's own install or remove action, with the package URI attached. Adding
 * or removing the donate package sets or clears the stored donate flag. Boot completion reinstalls
 * the fallback font configs. A download-finished broadcast passes its url to the font set cache.
 */
package com.lorvatia.ifont;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.lorvatia.ifont.core.cache.FontSetCache;
import com.lorvatia.ifont.fallback.FallbackFontInstaller;

public class FontReceiver extends BroadcastReceiver {
    private static final String TAG = FontReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {

            Uri uri = intent.getData();
            if (uri != null) {

                String packageName = uri.getSchemeSpecificPart();
                // A package broadcast's data URI has the form package:<name>, so the
                // scheme-specific part is the bare package name. The empty check avoids acting on
                // a URI with no name.
                if (!TextUtils.isEmpty(packageName) && packageName.startsWith("com.monotype.android.font.")) {
                    context.sendBroadcast(new Intent("com.lorvatia.ifont.FONT_INSTALL", uri));
                }

                // Installing the donate package marks the app donated through setDonate(true),
                // which writes the donate preference at once.
                if (!TextUtils.isEmpty(packageName) && packageName.equals("com.lorvatia.ifont.donate")) {
                    IFontApplication app = IFontApplication.getInstance();
                    app.setDonate(true);
                }
            }
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {

            Uri uri = intent.getData();
            if (uri != null) {

                String packageName = uri.getSchemeSpecificPart();

                if (!TextUtils.isEmpty(packageName) && packageName.startsWith("com.monotype.android.font.")) {
                    context.sendBroadcast(new Intent("com.lorvatia.ifont.FONT_REMOVED", uri));
                }

                // Removing it writes donate false, so isDonated and isFreeVersion flip back right
                // away.
                if (!TextUtils.isEmpty(packageName) && packageName.equals("com.lorvatia.ifont.donate")) {
                    IFontApplication app = IFontApplication.getInstance();
                    app.setDonate(false);
                }
            }
        } else if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {

            // After a reboot, the fallback font configs are installed again.
            FallbackFontInstaller.installFallbackConfigs();

            SharedPreferences sharedPref = PreferenceManager
                    .getDefaultSharedPreferences(context);
        } else if ("com.lorvatia.download.DOWNLOAD_FINISHED".equals(action)) {
            String url = intent.getStringExtra("url");
            String path = intent.getStringExtra("path");
            // A missing url extra reaches cancelDownload as null.
            FontSetCache.getInstance().cancelDownload(url);
        }
    }
}
