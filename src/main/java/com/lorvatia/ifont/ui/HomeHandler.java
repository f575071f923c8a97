/*
 * Handler for HomeActivity: a message with what 0 resets backPressCount to zero, restarting the
 * count of back presses.
 */
package com.lorvatia.ifont.ui;

import android.os.Handler;
import android.os.Message;

class HomeHandler extends Handler {
    final HomeActivity activity;

    HomeHandler(HomeActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.backPressCount = 0;
                break;
        }
        super.handleMessage(msg);
    }
}
