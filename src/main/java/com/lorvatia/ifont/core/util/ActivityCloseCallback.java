/*
 * Opens a market page for the held activity through MarketLauncher whenever an action arrives,
 * ignoring the index passed in. It then finishes the activity only when the mode given at
 * construction is 2.
 */
package com.lorvatia.ifont.core.util;

import android.support.v4.app.FragmentActivity;

import com.lorvatia.ifont.ActionCallback;
import com.lorvatia.ifont.util.MarketLauncher;

final class ActivityCloseCallback implements ActionCallback {
        final FragmentActivity activity;
        final int finishMode;

        ActivityCloseCallback(FragmentActivity fragmentActivity, int i) {
            this.activity = fragmentActivity;
            this.finishMode = i;
        }

        @Override
        public void onAction(int i) {
            MarketLauncher.openMeizuStore(this.activity);
            if (this.finishMode == 2) {
                this.activity.finish();
            }
        }
    }
