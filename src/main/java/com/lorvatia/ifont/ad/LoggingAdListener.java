/*
 * Implements an AdMob ad listener that only logs events under the "admob" tag, turning the four
 * known failure codes into short text.
 */
package com.lorvatia.ifont.ad;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class LoggingAdListener extends AdListener {
    private Context context;

    public LoggingAdListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAdLoaded() {
        Log.d("admob", "onAdLoaded");
    }

    /**
     * Unlisted failure codes leave the text empty, so the log line ends right after the colon.
     */
    @Override
    public void onAdFailedToLoad(int i) {
        String error = "";
        switch (i) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                error = "Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                error = "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                error = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                error = "No fill";
                break;
        }
        Log.d("admob", "onAdFailedToLoad:" + error);
    }

    @Override
    public void onAdOpened() {
        Log.d("admob", "onAdOpened");

    }

    @Override
    public void onAdClosed() {
        Log.d("admob", "onAdClosed");

    }

    @Override
    public void onAdLeftApplication() {
        Log.d("admob", "onAdLeftApplication");
    }
}
