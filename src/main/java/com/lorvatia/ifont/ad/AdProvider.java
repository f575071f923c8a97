package com.lorvatia.ifont.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 广告接口
 */
public abstract class AdProvider {
    /**
     * Screen slots that a subclass maps to an ad size or placement; AdMobAdProvider, for example,
     * gives find a medium rectangle.
     */
    public enum AdPosition {
        prevFont,
        viewFont,
        recommend,
        localFont,
        find,
        other,
    }

    /**
     * Used by subclasses to build ad views and SDK objects.
     */
    public Context context;

    public AdProvider(Context context) {
        this.context = context;
    }

    public interface AdCustomOptions {
    }

    public abstract String getName();

    /**
     * When autoShow is true, the implementation shows the ad as soon as it loads instead of
     * waiting for a later call.
     */
    public abstract void showInterstitial(InterstitialCallback callback, boolean autoShow);

    public abstract boolean bindView(View container, List<View> clickable, Object targetAd);

    public abstract boolean showCustomAd(ViewGroup parent, AdCustomOptions options);

    public abstract boolean showNative(AdPosition pos, ViewGroup adView, AdLoadCallback callback);

    public abstract boolean destroy();

    public abstract boolean showMediumAd(AdPosition pos, ViewGroup adView, AdLoadCallback callback);

    public abstract boolean showBanner(AdPosition pos, ViewGroup adView, AdLoadCallback callback);

    public abstract boolean isNativeSupported();

    public interface AdLoadCallback {
        void onLoaded();
        void onFailed();
    }

    /**
     * Adds shown and closed events to the load events for full-screen ads.
     */
    public interface InterstitialCallback extends AdLoadCallback{
        void onShown();
        void onClosed();
    }

    /**
     * Two providers are equal only when they have the same runtime class and the same name.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        AdProvider other = (AdProvider) obj;
        return getName().equals(other.getName());
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing the name; getName must never return null, or this throws a
        // NullPointerException.
        return getName().hashCode();
    }

}
