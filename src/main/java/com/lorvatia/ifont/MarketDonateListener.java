/*
 * On a positive click, opens the Play store detail page for the com.lorvatia.ifont.donate package,
 * then logs a donate_market event labeled with the string that MarketLauncher returns.
 */
package com.lorvatia.ifont;

import android.content.Context;

import com.lorvatia.ifont.core.util.Analytics;
import com.lorvatia.ifont.util.MarketLauncher;

final class MarketDonateListener implements ActionCallback {
    final Context context;

    MarketDonateListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAction(int which) {
        String mark = MarketLauncher.openGooglePlay(context, "com.lorvatia.ifont.donate");


        Analytics.trackEventWithLabel(context, "donate_market", mark);
    }
}
