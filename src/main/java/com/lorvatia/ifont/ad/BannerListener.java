/*
 * Listener attached to banners created by MyAd.addAdMobView. Every callback only logs one line
 * through Logger.logError with an empty tag, and none of them calls the superclass method.
 */
package com.lorvatia.ifont.ad;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.lorvatia.ifont.download.Logger;

public final class BannerListener extends AdListener {
    private Context context;

    public BannerListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onAdClosed() {
        Logger.logError("", "onAdClosed");
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        String errorTxt = "";
        // Only the four standard AdRequest error codes get text. Any other code logs
        // "onAdFailedToLoad:" with nothing after the colon.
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
        String errorTip = String.format("onAdFailedToLoad:%s", errorTxt);
        Logger.logError("", errorTip);
    }

    @Override
    public final void onAdLeftApplication() {
        Logger.logError("", "onAdLeftApplication");
    }

    @Override
    public final void onAdLoaded() {
        Logger.logError("", "onAdLoaded");
    }

    @Override
    public final void onAdOpened() {
        Logger.logError("", "onAdOpened");
    }
}
