/*
 * Wraps one r built from the context and forwards every interstitial call to it: getters read r's
 * fields, while isLoaded, loadAd, show and the ad listener and ad unit setters call r's methods.
 * setAppEventListener alone works on r directly: it stores the listener in d, passes it to b
 * wrapped in kj (or null), and hands any RemoteException to fg.a instead of throwing.
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.internal.fg;
import com.google.android.gms.internal.kj;
import com.google.android.gms.internal.r;

public final class PublisherInterstitialAd {
    private final r a;

    public PublisherInterstitialAd(Context context) {
        this.a = new r(context);
    }

    public final AdListener getAdListener() {
        return this.a.a;
    }

    public final String getAdUnitId() {
        return this.a.c;
    }

    public final AppEventListener getAppEventListener() {
        return this.a.d;
    }

    public final boolean isLoaded() {
        return this.a.a();
    }

    public final void loadAd(PublisherAdRequest publisherAdRequest) {
        // Only the request's a field reaches r; a null request throws NullPointerException here.
        this.a.a(publisherAdRequest.a);
    }

    public final void setAdListener(AdListener listener) {
        this.a.a(listener);
    }

    public final void setAdUnitId(String adUnitId) {
        this.a.a(adUnitId);
    }

    public final void setAppEventListener(AppEventListener appEventListener) {
        r core = this.a;
        try {
            core.d = appEventListener;
            // While b is null the call is skipped, and d alone keeps the listener.
            if (core.b != null) {
                core.b.a(appEventListener != null ? new kj(appEventListener) : null);
            }
        } catch (RemoteException e) {
            fg.a("Failed to set the AppEventListener.", e);
        }
    }

    public final void show() {
        this.a.b();
    }
}
