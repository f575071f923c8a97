/*
 * Adapts the Facebook ads SDK to the AdContext contract, offering a banner, an interstitial and
 * two sizes of native ad. Each show call builds a new SDK ad object and stores it in a field. It
 * then attaches a listener that passes the SDK's callbacks on to the caller's AdShowCallback or
 * AdLoadCallback. The interstitial field is shared by showInterstitial, isInterstitialReady and
 * showReadyInterstitial, so the last two only see the ad made by the most recent showInterstitial
 * call. Native ads are inflated into a layout and added to the caller's container only when the
 * listener's a(Ad) callback runs.
 */
package com.lorvatia.ifont.ad;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.lorvatia.ifont.FontAppBase;
import com.lorvatia.ifont.lib.R;

import java.util.ArrayList;
import java.util.List;

public class FacebookAd extends AdContext {

    /**
     * Used only as the log tag for every message in this class.
     */
    private final String networkName = "facebook";
    /**
     * Replaced on every showInterstitial call; it stays null until the first call, and
     * isInterstitialReady treats null as not ready.
     */
    private InterstitialAd interstitialAd;
    /**
     * Kept so destroyBanner can reach the banner from the latest showBanner call; each new call
     * overwrites it.
     */
    private AdView bannerAd;
    /**
     * Holds the ad from the latest loadNativeAd call; that call's listener reads the Ad passed to
     * it rather than this field.
     */
    private NativeAd nativeAd;

    public FacebookAd( Context context) {
        super(context);

    }

    /**
     * Binds an already loaded native ad, passed in as data, to a view the caller owns; data must
     * be a NativeAd or the cast throws ClassCastException. The icon is filled by the static
     * NativeAd.a with the ad's e() value, the same pair of calls loadNativeAd uses. Only the views
     * in the list are registered for interaction, with view as the root. Always returns false.
     */
    @Override
    public boolean bindView(View view, final ImageView imgIcon, List<View> views, Object data) {
        //Native Ads Content
        Log.d(networkName,"bindView");
        NativeAd nativeAd = (NativeAd) data;
        NativeAd.a(nativeAd.e(), imgIcon);
        nativeAd.registerViewForInteraction(view, views);
        return false;
    }

    /**
     * Calls b() on the stored banner if there is one; before the first showBanner it does nothing.
     * Always returns false.
     */
    @Override
    public boolean destroyBanner() {
        if(bannerAd != null){
            bannerAd.b();
        }
        return false;
    }

    /**
     * Creates a new interstitial on each call and calls a() on it before attaching the listener;
     * callback may be null at every use. When show is true, the a(Ad) callback calls c() at once,
     * the same call showReadyInterstitial makes. When show is false, the ad waits for
     * showReadyInterstitial.
     */
    @Override
    public void showInterstitial(final AdShowCallback callback, boolean show) {
        Log.d(networkName,"showInterstitial");
        interstitialAd = new InterstitialAd(context, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        // Copies show into a final local so the anonymous listener can read it.
        final boolean isLoad = show;
        interstitialAd.a();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(networkName, "Error:" + adError.b());
                if (callback != null) {
                    callback.onFailed();
                }
            }

            // c() is called before callback.onLoaded, so with show true the caller learns of the
            // load only after the ad has been asked to appear.
            @Override
            public void a(Ad ad) {
                Log.d(networkName, "Ad Loaded!");
                if (isLoad) {
                    ((InterstitialAd) ad).c();
                }
                if (callback != null) {
                    callback.onLoaded();
                }
            }

            // Clicks and impressions, b and c, are only logged; only display and dismissal reach
            // the callback, as onShowed and onClosed.
            @Override
            public void b(Ad ad) {
                Log.e(networkName, "Interstitial Ad clicked!");

            }

            @Override
            public void c(Ad ad) {
                Log.e(networkName, "Impression logged!");
            }

            @Override
            public void d(Ad ad) {
                Log.d(networkName, "Interstitial Ad displayed!");
                if (callback != null) {
                    callback.onShowed();
                }
            }

            @Override
            public void e(Ad ad) {
                Log.d(networkName, "Interstitial Ad dismissed!");
                if (callback != null) {
                    callback.onClosed();
                }
            }
        });
    }

    /**
     * Returns the b() value of the current interstitial, or false before any showInterstitial
     * call.
     */
    @Override
    public boolean isInterstitialReady() {
        if(interstitialAd != null){
            return interstitialAd.b();
        }
        return false;
    }

    /**
     * Calls c() only when isInterstitialReady returns true, and returns whether it did; the extra
     * null check repeats the one inside isInterstitialReady.
     */
    @Override
    public boolean showReadyInterstitial() {
        boolean flag = false;
        if(isInterstitialReady() && interstitialAd != null){
            interstitialAd.c();
            flag = true;
        }
        return flag;
    }

    /**
     * Loads a native ad with the small media height, read through the FontAppBase singleton's
     * resources rather than context. Returns true before the load finishes, so the outcome arrives
     * only through callback.
     */
    @Override
    public boolean showNativeAd(ViewGroup container, AdLoadCallback callback) {
        Log.d(networkName,"showNative");
        loadNativeAd(container, callback, "YOUR_FB_NATIVE_PLACEMENT_ID",
                FontAppBase.getInstance().getResources().getDimensionPixelSize(R.dimen.facebook_mediaview_small_height));
        return true;
    }

    /**
     * Same as showNativeAd but with the medium placement and the medium media height, read from
     * context's resources.
     */
    @Override
    public boolean showMediumAd(ViewGroup container, AdLoadCallback callback) {
        Log.d(networkName,"showMediumAd");
        loadNativeAd(container, callback, "YOUR_FB_MEDIUM_NATIVE_PLACEMENT_ID",
                context.getResources().getDimensionPixelSize(R.dimen.facebook_mediaview_medium_height));

        return true;
    }
    /**
     * Creates a banner with AdSize.c and adds it to container before the load starts, so the view
     * is in place from the outset. It then attaches the listener and calls a(). Returns true at
     * once; load and error events reach callback later.
     */
    @Override
    public boolean showBanner(final ViewGroup container, final AdLoadCallback callback) {
        Log.d(networkName,"showBanner");
        bannerAd = new AdView(context,
                "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.c);
        container.addView(bannerAd);
        bannerAd.setAdListener(new AdListener(){

            @Override
            public void a(Ad ad) {
                Log.d(networkName,"onBannerAdLoaded");
                if (callback != null) {
                    callback.onLoaded();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(networkName,"onBannerAdError:"+adError.b());
                if (callback != null) {
                    callback.onFailed();
                }
            }

            @Override
            public void b(Ad ad) {
                Log.e(networkName,"clicked");
            }

            @Override
            public void c(Ad ad) {
                Log.e(networkName, "Impression logged!");
            }
        });
        // Initiate loading ad request
        bannerAd.a();
        return true;
    }
    /**
     * Shared by showNativeAd and showMediumAd: it stores a new NativeAd in the field, attaches a
     * listener and calls c(). When a(Ad) runs, it inflates the native layout into container, sets
     * the media view to podHeight pixels, and fills the title, social context, body and
     * call-to-action texts from g(), j(), h() and i(). Each load that fires a(Ad) adds another
     * layout to container. Always returns true.
     */
    private boolean loadNativeAd(final ViewGroup container, final AdLoadCallback callback, String id, final int podHeight) {
        Log.d(networkName,"showNative");
        nativeAd = new NativeAd(context, id);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(networkName,"onNativeAdError:"+adError.b());
                if (callback != null) {
                    callback.onFailed();
                }
            }

            @Override
            public void a(Ad ad) {
                Log.d(networkName,"onNativeAdLoaded");
                NativeAd nativeAd = (NativeAd) ad;
                // onLoaded fires before any views are built, so a caller reacting to it still sees
                // the container without the new ad layout.
                if (callback != null) {
                    callback.onLoaded();
                }
                // Calls u() on the ad argument, not on the field.
                if (nativeAd != null) {
                    nativeAd.u();
                }

                // Inflated with attachToRoot false so container's layout params are applied while
                // addView does the attaching; the layout's root must be a LinearLayout or the cast
                // fails.
                LinearLayout adView = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.facebook_native_ad_layout, container, false);
                container.addView(adView);

                // 将广告内容存放到自定义布局中
                ImageView nativeAdIcon = (ImageView)adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView)adView.findViewById(R.id.native_ad_title);
                final MediaView nativeAdMedia = (MediaView)adView.findViewById(R.id.native_ad_media);
                // Overrides the height from the layout so one layout serves both sizes; for
                // example, showMediumAd passes the facebook_mediaview_medium_height dimension in
                // pixels.
                nativeAdMedia.getLayoutParams().height = podHeight;
                TextView nativeAdSocialContext = (TextView)adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = (TextView)adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = (Button)adView.findViewById(R.id.native_ad_call_to_action);
                // 将广告内容放入对应的显示空间上
                nativeAdTitle.setText(nativeAd.g());
                nativeAdSocialContext.setText(nativeAd.j());
                nativeAdBody.setText(nativeAd.h());
                nativeAdCallToAction.setText(nativeAd.i());

                // 下载展示图标
                NativeAd.a(nativeAd.e(), nativeAdIcon);

                // 下载展示大图
                nativeAdMedia.setNativeAd(nativeAd);

                // 添加Ad Choices图标
                LinearLayout adChoicesContainer = (LinearLayout)adView.findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);
                // Only the title and call-to-action are clickable, and they are registered against
                // container rather than adView, so container is the interaction root.
                List<View> clickableViews = new ArrayList<View>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                nativeAd.registerViewForInteraction(container, clickableViews);

            }

            @Override
            public void b(Ad ad) {
            }

            @Override
            public void c(Ad ad) {
            }
        });
        nativeAd.c();
        return true;
    }


}
