/*
 * Logs each life-cycle event of an interstitial loaded through BaseAd.initAd, and finishes the
 * Activity it was built with once the user closes the ad.
 */
package com.lorvatia.ifont.ad;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.lorvatia.ifont.util.AppLog;

final class InterstitialListener extends AdListener {
    final Activity activity;

    InterstitialListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        // Closing the ad ends the host activity, so the screen that passed itself to initAd is
        // finished as soon as the ad is dismissed.
        activity.finish();
        AppLog.logDebug(BaseAd.LOG_TAG, "onAdClosed");
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        String errorTxt = "";
        // Only the four standard AdRequest error codes get text. Any other code leaves the text
        // empty, and the log line reads "onAdFailedToLoad ()".
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorTxt = "Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorTxt = "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorTxt = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorTxt = "No fill";
                break;
        }
        String errorTip = String.format("onAdFailedToLoad (%s)", errorTxt);
        AppLog.logDebug(BaseAd.LOG_TAG, errorTip);
    }

    @Override
    public final void onAdLeftApplication() {
        super.onAdLeftApplication();
        AppLog.logDebug(BaseAd.LOG_TAG, "onAdLeftApplication");
    }

    @Override
    public final void onAdLoaded() {
        // Unlike the other callbacks, this one does not call the superclass method.
        AppLog.logDebug(BaseAd.LOG_TAG, "onAdLoaded");
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        AppLog.logDebug(BaseAd.LOG_TAG, "onAdOpened");
    }
}
