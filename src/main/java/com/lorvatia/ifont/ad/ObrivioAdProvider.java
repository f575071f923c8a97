/*
 * Serves ads from the obrivio network under the shared provider contract. Only the find position
 * gets a native layout: showNative inflates obrivio_native_ad_find, fills it in bindNativeAdView
 * once the ad reports ready, and swaps it into the caller's container. Every other position, and
 * every showMediumAd call, goes through showBanner, which picks a medium or standard placement by
 * position. bannerAd and nativeAd each hold one object at a time; a show call runs b() on the
 * previous object before replacing it, and destroy runs b() on both. Interstitial events are
 * passed to the callback as closed, failed, loaded and shown.
 */
package com.lorvatia.ifont.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.frecorp.MediaView;
import com.frecorp.a_2;
import com.frecorp.b_2;
import com.frecorp.f;
import com.frecorp.g;
import com.frecorp.h;
import com.frecorp.i;
import com.frecorp.o;
import com.frecorp.q;
import com.frecorp.s;
import com.frecorp.w;
import com.lorvatia.ifont.R;

import java.util.ArrayList;
import java.util.List;

public class ObrivioAdProvider extends AdProvider {
    /**
     * The identity used by equals and hashCode in AdProvider.
     */
    private final String providerName = "obrivio";
    /**
     * Each field holds one ad at a time, and a new show call replaces it.
     */
    private i bannerAd;
    private s nativeAd;
    private o interstitialAd;

    public ObrivioAdProvider(Context context) {
        super(context);
    }

    @Override
    public boolean showNative(final AdPosition position, final ViewGroup adView, final AdLoadCallback callback) {
        Log.d("obrivio", "showNative");
        // Positions other than find are served as banners; this path returns true even though
        // showBanner returns false.
        if (position != AdPosition.find) {
            showBanner(position, adView, callback);
            return true;
        }
        // The previous native object gets b() before the field is reassigned, the same call
        // destroy makes.
        if (nativeAd != null) {
            nativeAd.b();
        }
        // Held in a final local so the listener fills the view from the ad it was registered on,
        // even if a later call has already put a newer one in nativeAd.
        final s loadingAd = new s(this.context, "YOUR_OBRIVIO_NATIVE_PLACEMENT_ID");
        nativeAd = loadingAd;
        nativeAd.a(new w() {
            @Override
            public void d(a_2 ad) {
                //当一个原生广告加载的所有素材都完成后触发
                Log.i("obrivio", "Native ad finished downloading all assets. ");
            }

            @Override
            public void a(a_2 ad, f error) {
                //当一个原生加载失败后触发
                Log.i("obrivio", "Native ad failed to load: " + error.b());
                if (callback != null) {
                    callback.onFailed();
                }
            }

            @Override
            public void a(a_2 ad) {
                // 当一个原生广告成功加载并可以显示时触发
                Log.i("obrivio", "Native ad is loaded and ready to be displayed");
                if (nativeAd == null) {
                    return;
                }

                // Inflated without a parent and swapped in only after the ad is ready, so the
                // container keeps its old content while the ad loads.
                View nativeAdView=View.inflate(ObrivioAdProvider.this.context,R.layout.obrivio_native_ad_find,null);
                bindNativeAdView(nativeAdView,loadingAd);
                adView.removeAllViews();
                adView.addView(nativeAdView);
                 if (callback != null) {
                        callback.onLoaded();
                    }
            }

            @Override
            public void b(a_2 ad) {
                //当原生广告被点击时触发
                Log.i("obrivio", "Native ad clicked");
            }


            @Override
            public void c(a_2 ad) {
                // 当原生广告显示该触发
                Log.i("obrivio", "Native ad showed");
            }
        });
        // Returns true once the request starts; the outcome reaches the callback through the
        // listener.
        nativeAd.a();
        return true;
    }

    /**
     * Each id must exist in obrivio_native_ad_find; otherwise findViewById returns null and the
     * setText calls below throw.
     */
    private void bindNativeAdView(View view, s nativeAd) {
        LinearLayout adUnitLayout=view.findViewById(R.id.ad_unit);
        MediaView mediaView=view.findViewById(R.id.native_ad_media);
        RelativeLayout adChoicesContainer=view.findViewById(R.id.ad_choices_container);
        ImageView icon=view.findViewById(R.id.native_ad_icon);
        TextView title=view.findViewById(R.id.native_ad_title);
        TextView subtitle=view.findViewById(R.id.native_ad_body);
        TextView campId=view.findViewById(R.id.native_ad_campId);
        Button actionButton=view.findViewById(R.id.native_ad_call_to_action);

        b_2 adChoicesView = new b_2(this.context, nativeAd);
        adChoicesContainer.addView(adChoicesView);
        s.b_2 adIcon=nativeAd.i();
        // The icon is fetched through Glide only when the ad supplies one; otherwise the ImageView
        // keeps what the layout gives it.
        if (adIcon != null) {
            String src = adIcon.d();
            Glide.with(context).load(src).into(icon);
        }
        title.setText(nativeAd.g());
        subtitle.setText(nativeAd.f());
        // A value of 123 from e() shows as "CampId:123".
        campId.setText(String.format("CampId:%s", nativeAd.e()));
        actionButton.setText(nativeAd.h());
        actionButton.setVisibility(View.VISIBLE);
        // Only the icon, media view and action button are passed as clickable; the title and body
        // text are not.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(icon);
        clickableViews.add(mediaView);
        clickableViews.add(actionButton);
        nativeAd.a(adUnitLayout, mediaView, clickableViews);
    }

    @Override
    public boolean showMediumAd(AdPosition pos, ViewGroup adView, AdLoadCallback callback) {
        Log.d("obrivio", "showMediumAd");
        return showBanner(pos,adView,callback);
    }

    @Override
    public boolean showBanner(final AdPosition pos, final ViewGroup adView, final AdLoadCallback callback) {
        Log.d("obrivio", "showBanner");
        // Only recommend uses the medium placement with h.b; every other position, including find
        // when it arrives through showBanner, uses the banner placement with h.a.
        boolean isMedium=pos==AdPosition.recommend;
        String placementID = isMedium? "YOUR_OBRIVIO_MEDIUM_PLACEMENT_ID" : "YOUR_OBRIVIO_BANNER_PLACEMENT_ID";
        h size = isMedium? h.b : h.a;
        if (bannerAd != null) {
            bannerAd.b();
        }
        // Built with the container's context rather than the provider's stored context.
        bannerAd = new i(adView.getContext(), placementID, size);
        // Centers the banner when the container is a RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        adView.removeAllViews();
        // The banner is attached before it loads, so the container shows it while the request
        // runs.
        adView.addView(bannerAd, params);
        bannerAd.setAdListener(new g() {
            @Override
            public void a(a_2 ad, f error) {
                Log.e("obrivio", "onNativeAdError:" + error.b());
                if (callback != null) {
                    callback.onFailed();
                }
            }

            @Override
            public void a(a_2 ad) {
                if (callback != null) {
                    callback.onLoaded();
                }
                Log.d("obrivio", "onAdLoaded");
                // Clears the container and adds the banner again so the container holds only this
                // banner once it has loaded.
                adView.removeAllViews();
                adView.addView(bannerAd);
            }

            @Override
            public void b(a_2 ad) {
            }

            @Override
            public void c(a_2 ad) {
            }
        });
        bannerAd.a();
        // Returns false even though a load has started, and showMediumAd passes this value back to
        // its caller.
        return false;
    }

    @Override
    public boolean destroy() {
        if (bannerAd != null) {
            bannerAd.b();
        }
        if (nativeAd != null) {
            nativeAd.b();
        }
        return false;
    }

    @Override
    public boolean bindView(View container, List<View> clickable, Object targetAd) {
        Log.d("obrivio", "bindView");
        return false;
    }

    @Override
    public void showInterstitial(InterstitialCallback callback, final boolean showWhenLoaded) {
        Log.d("obrivio", "loadInterstitial");
        // Built with the application context and replaced on every call.
        interstitialAd = new o(this.context.getApplicationContext(), "YOUR_OBRIVIO_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.a(new q() {
            @Override
            public void d(a_2 ad) {
                Log.d("obrivio", "onInterAdClosed");
                if (callback != null) {
                    callback.onClosed();
                }
            }

            @Override
            public void a(a_2 ad, f error) {
                // A null error is logged as empty text.
                Log.d("obrivio", "onInterAdError:" + (error == null ? "" : error.a()));
                if (callback != null) {
                    callback.onFailed();
                }
            }

            @Override
            public void a(a_2 ad) {
                Log.d("obrivio", "onInterAdLoadFinish");
                // A null ad is reported as a failure; otherwise it is shown first when
                // showWhenLoaded is true, and only then is the callback told it loaded.
                if (ad == null) {
                    if (callback != null) {
                        callback.onFailed();
                    }
                } else {
                    if (showWhenLoaded) {
                        interstitialAd.b();
                    }
                    if (callback != null) {
                        callback.onLoaded();
                    }
                }
            }

            @Override
            public void b(a_2 ad) {
                Log.d("obrivio", "onInterAdClicked");
            }

            @Override
            public void c(a_2 ad) {
                Log.d("obrivio", "onInterAdShowed");
                if (callback != null) {
                    callback.onShown();
                }
            }
        });
        interstitialAd.a();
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
