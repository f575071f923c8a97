/*
 * Stand-in for AdMob's native ad type (an ad service, not rebuilt here); no native ad is ever
 * loaded, so nothing creates one.
 */
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
}
