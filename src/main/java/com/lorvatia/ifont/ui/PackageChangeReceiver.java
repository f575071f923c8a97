/*
 * Handles package broadcasts for FontViewTabActivity by package-name prefix. Packages starting
 * with com.monotype.android.font. refresh the shown font info, and packages starting with
 * com.lorvatia.cm.theme. are passed on to the activity's handler.
 */
package com.lorvatia.ifont.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;

class PackageChangeReceiver extends BroadcastReceiver {
    final FontViewTabActivity activity;

    PackageChangeReceiver(FontViewTabActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Uri uri = intent.getData();
        // The package name is the scheme-specific part of the data URI, e.g.
        // package:com.lorvatia.cm.theme.blue gives com.lorvatia.cm.theme.blue. Intents with no data or an
        // empty name are ignored.
        if (uri != null) {
            String packageName = uri.getSchemeSpecificPart();
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            if (packageName.startsWith("com.monotype.android.font.")) {
                activity.showFontInfo();
            } else if (packageName.startsWith("com.lorvatia.cm.theme.")) {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = packageName;
                // Sent with a 2000 ms delay as what 1, which FontViewHandler turns into
                // activity.openUrl(packageName).
                activity.handler.sendMessageDelayed(msg, 2000L);
            }
        }
    }
}
