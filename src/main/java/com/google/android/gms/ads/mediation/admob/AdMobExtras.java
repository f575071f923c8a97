/*
 * Stores a shallow copy of the given Bundle as network extras, so later edits by the caller are
 * not seen; null stays null.
 */
package com.google.android.gms.ads.mediation.admob;

import android.os.Bundle;

import com.google.ads.mediation.NetworkExtras;

public final class AdMobExtras implements NetworkExtras {
    private final Bundle a;

    public AdMobExtras(Bundle extras) {
        this.a = extras != null ? new Bundle(extras) : null;
    }

    public final Bundle getExtras() {
        return this.a;
    }
}
