/*
 * Shared base for the ad containers: it keeps the hosting Activity for subclasses and holds the ad
 * unit and publisher id constants. Its static helpers handle an AdMob interstitial in two steps.
 * initAd creates one and starts loading it, and displayInterstitial later shows it only once
 * loading has finished.
 */
package com.lorvatia.ifont.ad;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public abstract class AdBase implements AdContainer {

    public static final String MY_ADMOB_BANNER_PUBLISHER_ID = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    public static final String MY_ADMOB_INTER_PUBLISHER_ID = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

    public static final String MY_HODOAD_PUBLISHER_ID = "YOUR_HODO_PUBLISHER_ID";
    public static final String MY_BAIDU_PUBLISHER_ID = "YOUR_BAIDU_PUBLISHER_ID";
    public static final String MY_MOBIFORCE_PUBLISHER_ID = MY_HODOAD_PUBLISHER_ID;
    public static final String MY_ADSAGE_PUBLISHER_ID = "YOUR_ADSAGE_PUBLISHER_ID";
    public static final String MY_WAPS_PUBLISHER_ID = "YOUR_WAPS_PUBLISHER_ID";
    public static final String MY_DLET_PUBLISHER_ID = "YOUR_DLET_PUBLISHER_ID";
    public static final String MY_INMOBI_PUBLISHER_ID = "YOUR_INMOBI_PUBLISHER_ID";

    public Activity mContext;
    /**
     * Tag used by InterstitialListener's debug logging.
     */
    static final String LOG_TAG = AdBase.class.getSimpleName();

    public AdBase(Activity context) {
        mContext = context;
    }

    public static void displayInterstitial(InterstitialAd interstitial) {
        // A null argument, or a call made before loading completes, does nothing, so this method
        // shows the interstitial only once it is ready.
        if (interstitial != null && interstitial.isLoaded())
            interstitial.show();
    }

    public static InterstitialAd initAd(Activity activity) {
        InterstitialAd interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(MY_ADMOB_INTER_PUBLISHER_ID);
        // This listener finishes the given activity when the ad is closed.
        interstitial.setAdListener(new InterstitialListener(activity));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        return interstitial;
    }
}
