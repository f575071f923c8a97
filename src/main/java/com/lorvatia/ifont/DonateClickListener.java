/*
 * On a view click, opens the donate package's page in the first usable store and logs which store
 * was opened.
 */
package com.lorvatia.ifont;

import android.app.Activity;
import android.view.View;

import com.lorvatia.ifont.core.util.Analytics;
import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.util.MarketLauncher;

final class DonateClickListener implements View.OnClickListener {
    final Activity activity;

    DonateClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Uses the same store order as DonateAction: Amazon channel, then Google Play, then Meizu.
        // Here the last fallback is the ad-wall app rather than the recommended app.
        if(MarketLauncher.isAmazonChannel(activity)) {
            String marketName = MarketLauncher.openAmazonApp(activity, "com.lorvatia.ifont.donate");
            Analytics.trackEventWithLabel(activity, "donate_market", marketName);
        } else if(MarketLauncher.isFullGoogleBuild(activity)) {
            String marketName = MarketLauncher.openGooglePlay(activity, "com.lorvatia.ifont.donate");
            Analytics.trackEventWithLabel(activity, "donate_market", marketName);
        } else if(MarketLauncher.isMeizuStoreInstalled(activity)) {
            String marketName = MarketLauncher.openMeizuStore(activity);
            Analytics.trackEventWithLabel(activity, "donate_market", marketName);
        } else {
           // No analytics event is sent on this fallback path.
           CommonUtil.launchAdWallApp(activity);
        }
    }
}
