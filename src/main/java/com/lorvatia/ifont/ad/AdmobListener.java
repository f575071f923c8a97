/*
 * Google Mobile Ads listener that only logs each event through Logger with an empty tag and takes
 * no other action.
 */
package com.lorvatia.ifont.ad;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.lorvatia.ifont.app.Logger;

public class AdmobListener extends AdListener {
    private Context context;

    public AdmobListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAdClosed() {
        Logger.log("", "onAdClosed");
    }

    /**
     * Maps the load error code to a short label; an unknown code leaves msg empty, so the log
     * reads "onAdFailedToLoad:" with nothing after it. For example, ERROR_CODE_NO_FILL logs
     * "onAdFailedToLoad:No fill".
     */
    @Override
    public void onAdFailedToLoad(final int i) {
        String msg = "";
        switch (i) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                msg = "Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                msg = "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                msg = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                msg = "No fill";
                break;
        }
        Logger.log("", "onAdFailedToLoad:" + msg);
    }

    @Override
    public void onAdLeftApplication() {
        Logger.log("", "onAdLeftApplication");
    }

    @Override
    public void onAdOpened() {
        Logger.log("", "onAdOpened");
    }

    @Override
    public void onAdLoaded() {
        Logger.log("", "onAdLoaded");
    }
}
