/*
 * Contract for attaching an ad view to a layout and tearing it down.
 */
package com.lorvatia.ifont.ad;

import android.view.ViewGroup;

public interface AdContainer {
    void addAdView(ViewGroup parentLayout);

    void destoryAdView();
}
