/*
 * Stand-in for AdMob's mediation adapter class (an ad service, not rebuilt here), named only as
 * the key of a request's extras.
 */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
