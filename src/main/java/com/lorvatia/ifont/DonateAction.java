/*
 * Sends a dialog's donation action either to the ad-wall app or to the donate package's page in
 * the first store that is available. When it opens a store, it records that store's name for
 * analytics.
 */
package com.lorvatia.ifont;

import android.content.Context;

import com.lorvatia.ifont.core.util.Analytics;
import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.util.MarketLauncher;

final class DonateAction implements ActionCallback {
    /**
     * Set at construction; when true, the store checks are skipped entirely.
     */
    final boolean launchAdWall;
    final Context context;

    DonateAction(boolean launchAdWall, Context context) {
        this.launchAdWall = launchAdWall;
        this.context = context;
    }

    @Override
    public void onAction(int which) {
        // The which index is ignored, so every action wired to this callback behaves the same.
        if(launchAdWall) {
            CommonUtil.launchAdWallApp(context);
        } else {
            // Stores are tried in a fixed order: Amazon channel, then Google Play, then Meizu.
            // Only when none applies does it open the recommended app instead.
            if(MarketLauncher.isAmazonChannel(context)) {
                String marketName = MarketLauncher.openAmazonApp(context, "com.lorvatia.ifont.donate");
                Analytics.trackEventWithLabel(context, "donate_market", marketName);
            } else if(MarketLauncher.isFullGoogleBuild(context)){
                String marketName = MarketLauncher.openGooglePlay(context, "com.lorvatia.ifont.donate");
                Analytics.trackEventWithLabel(context, "donate_market", marketName);
            } else if(MarketLauncher.isMeizuStoreInstalled(context)) {
                String marketName = MarketLauncher.openMeizuStore(context);
                Analytics.trackEventWithLabel(context, "donate_market", marketName);
            } else {
                CommonUtil.launchRecommendApp(context);
            }
        }
    }
}
