/*
 * Reloads the fragment's font list on broadcasts. It always reloads for REFRESH_DATA, and for
 * UPDATE_SETTING only when the "key" extra names the server preference or the online-font
 * preference. Empty actions and all other actions are ignored.
 */
package com.lorvatia.ifont.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorvatia.ifont.lib.R;

class FontListReceiver2 extends BroadcastReceiver {

    final FontListFragment2 fragment;

    FontListReceiver2(FontListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            if (action.equals("com.lorvatia.ifont.UPDATE_SETTING")) {
                String key = intent.getStringExtra("key");
                // The "key" extra must be present, because calling equals on a null key throws.
                if (key.equals(fragment.getString(R.string.pref_server)) || key.equals(fragment.getString(R.string.pref_online_font))) {
                    fragment.loadFontList();
                }
            } else if (action.equals("com.lorvatia.ifont.REFRESH_DATA")) {
                fragment.loadFontList();
            }
        }
    }
}
