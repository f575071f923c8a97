/*
 * Turns the broadcasts registered by FontListFragment into fetches or reloads. A settings change
 * forces a refresh only for the server or online-font preference keys, and REFRESH_DATA always
 * forces one. DOWNLOAD_FINISHED rebuilds the list from the cache without fetching.
 */
package com.lorvatia.ifont.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorvatia.ifont.lib.R;

class FontListReceiver extends BroadcastReceiver {

    final FontListFragment fragment;
    FontListReceiver(FontListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (!TextUtils.isEmpty(action)) {
            if (action.equals("com.lorvatia.ifont.UPDATE_SETTING")) {
                // UPDATE_SETTING intents must carry a key extra, because equals is called on it
                // directly.
                String key = intent.getStringExtra("key");
                if (key.equals(this.fragment.getString(R.string.pref_server))
                        || key.equals(this.fragment.getString(R.string.pref_online_font))) {
                    this.fragment.refreshData(true);
                }
            } else if (action.equals("com.lorvatia.ifont.REFRESH_DATA")) {
                this.fragment.refreshData(true);
            } else if (action.equals("com.lorvatia.download.DOWNLOAD_FINISHED")) {
                this.fragment.reloadFonts();
            }
        }
    }
}
