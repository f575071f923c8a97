/*
 * Serves ads through the Google Mobile Ads SDK under the shared provider contract. Native and
 * medium requests go straight to showBanner, which builds a new AdView sized by screen position,
 * swaps it into the caller's container, starts the load and reports the outcome through the
 * optional callback. Each banner it creates is also kept in a list so destroy can release all of
 * them at once. Interstitials live in a single field: showInterstitial loads one and can show it
 * when it arrives, or a caller can show it later with showLoadedInterstitial. Every request is
 * built by buildAdRequest, which reads the application's personalized-ads setting.
 */
package com.lorvatia.ifont.ad;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.lorvatia.ifont.IFontApplication;

import java.util.ArrayList;
import java.util.List;

public class AdMobAdProvider extends AdProvider {
    private static final String TAG = "admob";
    private final String providerName = "admob";
    /**
     * Holds only the newest banner; earlier ones can be reached only through bannerViews.
     */
    private AdView bannerView;
    /**
     * Every banner created since the last destroy, so destroy can reach them after bannerView has
     * moved on.
     */
    private final List<AdView> bannerViews = new ArrayList<>();
    /**
     * Replaced on each showInterstitial call, so the loaded check and show act on the most
     * recently created instance.
     */
    private InterstitialAd interstitialAd;

    public AdMobAdProvider(Context context) {
        super(context);
        initSdk(context);
    }

    /**
     * Runs from the constructor, so each new provider instance initializes the SDK again.
     */
    private void initSdk(Context context) {
        MobileAds.initialize(context, "YOUR_ADMOB_APP_ID");
    }

    /**
     * Native requests are served as ordinary banners, sized by position exactly as in showBanner.
     */
    @Override
    public boolean showNative(final AdPosition position, final ViewGroup adView, final AdLoadCallback callback) {
        Log.d(TAG, "showNative");
        return showBanner(position,adView,callback);
    }

    @Override
    public boolean showMediumAd(final AdPosition position, final ViewGroup adView, final AdLoadCallback callback) {
        Log.d(TAG, "showMediumAd");
        return showBanner(position,adView,callback);
    }


    @Override
    public boolean showBanner(final AdPosition position, final ViewGroup adView, final AdLoadCallback callback) {
        Log.d(TAG, "showBanner");
        bannerView = new AdView(this.context);
        bannerViews.add(bannerView);
        // prevFont and viewFont get a large banner, recommend and find get a medium rectangle, and
        // localFont and other fall to the standard banner; for example, a request for find uses
        // the medium rectangle unit.
        if (position == AdPosition.prevFont || position == AdPosition.viewFont) {
            bannerView.setAdUnitId("YOUR_LARGE_BANNER_AD_UNIT_ID");
            bannerView.setAdSize(AdSize.LARGE_BANNER);
        } else if (position == AdPosition.recommend) {
            bannerView.setAdUnitId("YOUR_MEDIUM_RECTANGLE_AD_UNIT_ID");
            bannerView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        } else if (position == AdPosition.find) {
            bannerView.setAdUnitId("YOUR_MEDIUM_RECTANGLE_AD_UNIT_ID");
            bannerView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        } else {
            bannerView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            bannerView.setAdSize(AdSize.BANNER);
        }
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(TAG, "onAdLoaded");
                if (callback != null) {
                    callback.onLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                if (callback != null) {
                    callback.onFailed();
                }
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
                Log.d(TAG, "onAdFailedToLoad:" + error);
            }

            @Override
            public void onAdOpened() {
                Log.d(TAG, "onAdOpened" + position);

            }

            @Override
            public void onAdClosed() {
                Log.d(TAG, "onAdClosed");

            }

            @Override
            public void onAdLeftApplication() {
                Log.d(TAG, "onAdLeftApplication");
            }

        });
        // Clearing first means the container holds only this banner; without it, repeated calls
        // would stack banners on top of one another.
        adView.removeAllViews();
        adView.addView(bannerView);
        AdRequest adRequest = buildAdRequest();
        bannerView.loadAd(adRequest);
        // Returns true as soon as the load starts; the real outcome arrives later through the
        // listener and the callback.
        return true;
    }

    @Override
    public boolean destroy() {
        for (AdView view : bannerViews) {
            view.destroy();
        }
        bannerViews.clear();
        return false;
    }

    @Override
    public boolean bindView(View container, List<View> clickable, Object targetAd) {
        Log.d(TAG, "bindView");
        if (targetAd instanceof UnifiedNativeAd) {
        }
        return false;
    }

    @Override
    public void showInterstitial(InterstitialCallback callback,final boolean showWhenLoaded) {
        Log.d(TAG, "showInterstitial");
        interstitialAd = new InterstitialAd(this.context);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                if (callback != null) {
                    callback.onClosed();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if(showWhenLoaded){
                    showLoadedInterstitial();
                }
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
        // Starts a load only when this instance has no request in flight and no ad already loaded.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = buildAdRequest();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * False before showInterstitial has ever run, because the field is still null.
     */
    public boolean isInterstitialLoaded(){
        return interstitialAd!=null && interstitialAd.isLoaded();
    }

    /**
     * Returns true only when a loaded ad was actually told to show.
     */
    public boolean showLoadedInterstitial(){
        if(isInterstitialLoaded()){
            if (interstitialAd != null) {
                interstitialAd.show();
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * A new request is built for every load, so a change to the consent setting takes effect on
     * the next banner or interstitial.
     */
    private AdRequest buildAdRequest() {
        Bundle extras = new Bundle();
        // request non-personalized ads unless personalized ads are allowed
        if (!IFontApplication.getInstance().isPersonalizedAdsEnabled())
            extras.putString("npa", "1");
        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    }

    @Override
    public String getName() {
        return this.providerName;
    }

    @Override
    public boolean showCustomAd(ViewGroup parent, AdCustomOptions options) {
        return false;
    }

    @Override
    public boolean isNativeSupported() {
        return true;
    }

}
