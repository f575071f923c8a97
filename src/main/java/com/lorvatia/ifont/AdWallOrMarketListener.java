/*
 * Handles the donate button for showDonateLimitDialog and ignores the button id. When the flag is
 * true, it opens the ad wall. Otherwise it tries the stores in a fixed order: isAmazonChannel,
 * then isGooglePlayUsable, then hasMeizuStore. It opens the first that matches and logs
 * donate_market with the label returned by the opener. If none match, it falls back to
 * launchRecommendApp, which logs no event.
 */
package com.lorvatia.ifont;

import android.content.Context;

import com.lorvatia.ifont.core.util.Analytics;
import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.util.MarketLauncher;

final class AdWallOrMarketListener implements ActionCallback {
    /**
     * showDonateLimitDialog fills this flag with isAdWallSupported, so despite its name it chooses
     * the ad wall path.
     */
    final boolean cancelable;
    final Context context;

    AdWallOrMarketListener(boolean cancelable, Context context) {
        this.cancelable = cancelable;
        this.context = context;
    }

    @Override
    public void onAction(int which) {
        if (cancelable) {
            CommonUtil.launchAdWallApp(context);
        } else {
            if (MarketLauncher.isAmazonChannel(context)) {
                String mark = MarketLauncher.openAmazonApp(context, "com.lorvatia.ifont.donate");


                Analytics.trackEventWithLabel(context, "donate_market", mark);
            } else {
                if (MarketLauncher.isFullGoogleBuild(context)) {
                    String mark = MarketLauncher.openGooglePlay(context, "com.lorvatia.ifont.donate");


                    Analytics.trackEventWithLabel(context, "donate_market", mark);
                } else {
                    if (MarketLauncher.isMeizuStoreInstalled(context)) {
                        String mark = MarketLauncher.openMeizuStore(context);


                        Analytics.trackEventWithLabel(context, "donate_market", mark);
                    } else {
                        CommonUtil.launchRecommendApp(context);
                    }
                }
            }
        }
    }
}
