/*
 * Base for banner ad holders: it keeps the hosting activity and the ad unit constants, and offers
 * static helpers to load and later show an AdMob interstitial. initAd starts loading as soon as it
 * is called. displayInterstitial shows the ad only once that load has finished, so callers must
 * keep the returned object and call it later.
 */
package com.lorvatia.ifont.ad;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public abstract class BaseAd implements AdLifecycle, AdContainer {
    static final String LOG_TAG = BaseAd.class.getSimpleName();

    /**
     * Public so that subclasses share it; MyAd uses it as the context for preferences, settings
     * and the banner view.
     */
    public Activity mContext;
    /**
     * The banner and interstitial unit IDs are read by MyAd.addAdMobView and initAd, respectively.
     */
    public static final String MY_ADMOB_BANNER_PUBLISHER_ID = "YOUR_ADMOB_BANNER_UNIT_ID";
    public static final String MY_ADMOB_INTER_PUBLISHER_ID = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    public static final String MY_INMOBI_PUBLISHER_ID = "YOUR_INMOBI_PUBLISHER_ID";
    public static final String MY_HODOAD_PUBLISHER_ID = "YOUR_HODOAD_PUBLISHER_ID";
    public static final String MY_MOBIFORCE_PUBLISHER_ID = "YOUR_MOBIFORCE_PUBLISHER_ID";
    public static final String MY_DLET_PUBLISHER_ID = "YOUR_DLET_PUBLISHER_ID";
    public static final String MY_ADSAGE_PUBLISHER_ID = "YOUR_ADSAGE_PUBLISHER_ID";
    public static final String MY_BAIDU_PUBLISHER_ID = "YOUR_BAIDU_PUBLISHER_ID";
    public static final String MY_IFLY_BANNER_ID = "YOUR_IFLY_BANNER_ID";
    public static final String MY_IFLY_INTER_ID = "YOUR_IFLY_INTER_ID";
    public static final String MY_WAPS_PUBLISHER_ID = "YOUR_WAPS_PUBLISHER_ID";


    public BaseAd(Activity context) {
        this.mContext = context;
    }

    /** AdContainer's name for tearing the ad down, which onDestroy does. */
    public void destoryAdView() {
        onDestroy();
    }

    /**
     * Each call creates and loads a new interstitial; the caller owns the returned instance.
     */
    public static InterstitialAd initAd(Activity activity) {
        InterstitialAd interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(MY_ADMOB_INTER_PUBLISHER_ID);
        AdListener adListener = new InterstitialListener(activity);
        interstitial.setAdListener(adListener);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        return interstitial;
    }

    public static void displayInterstitial(InterstitialAd interstitial) {
        if (interstitial != null) {
            // While the load is still running, or after it has failed, the call does nothing and
            // nothing retries it.
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
        }
    }

}
