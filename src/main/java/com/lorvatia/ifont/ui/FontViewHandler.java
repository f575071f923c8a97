/*
 * Handler for FontViewTabActivity: a message with what 1 carries a package name in obj and passes
 * it to activity.openUrl. PackageChangeReceiver sends these messages.
 */
package com.lorvatia.ifont.ui;

import android.os.Handler;
import android.os.Message;

class FontViewHandler extends Handler {
    final FontViewTabActivity activity;

    FontViewHandler(FontViewTabActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                String packageName = (String) msg.obj;
                activity.openUrl(packageName);
                break;
        }
        super.handleMessage(msg);
    }
}
