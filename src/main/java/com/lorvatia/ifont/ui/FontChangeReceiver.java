/*
 * Turns system and app broadcasts into reloads on the owning FontListFragment3 by calling
 * loadFonts(true); actions without a matching branch, and intents with an empty action, do
 * nothing.
 */
package com.lorvatia.ifont.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lorvatia.ifont.core.storage.FontInfoCache;
import com.lorvatia.ifont.lib.R;

class FontChangeReceiver extends android.content.BroadcastReceiver {
    final FontListFragment3 fragment;

    FontChangeReceiver(FontListFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            if (action.equals(Intent.ACTION_PACKAGE_ADDED) || action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
                // Package changes matter only to the install list, and only for packages whose
                // name starts with the given prefix; getSchemeSpecificPart turns package:com.x
                // into com.x.
                if (fragment.tag.equals("install")) {
                    Uri data = intent.getData();
                    if (data != null) {
                        String pkg = data.getSchemeSpecificPart();
                        if (!TextUtils.isEmpty(pkg) && pkg.startsWith("com.monotype.android.font.")) {
                            fragment.loadFonts(true);
                        }
                    }
                }
            } else if (action.equals("com.lorvatia.ifont.UPDATE_SETTING")) {
                // Reloads only when the key names one of the two font preferences compared below.
                String key = intent.getStringExtra("key");
                if (key.equals(fragment.getString(R.string.pref_force_system_font)) || key.equals(fragment.getString(R.string.pref_font_change_mode))) {
                    fragment.loadFonts(true);
                }
            } else if (action.equals("com.lorvatia.ifont.REFRESH_DATA")) {
                fragment.loadFonts(true);
            } else if (action.equals("com.lorvatia.download.DOWNLOAD_FINISHED")) {
                // The url extra is used to clear the matching downloading entry from FontInfoCache
                // before the reload.
                String fileName = intent.getStringExtra("url");
                FontInfoCache.getInstance().removeDownloadingByFileName(fileName);
                fragment.loadFonts(true);
            }
        }
    }
}
