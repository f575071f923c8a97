/*
 * Overrides the free-version test. Where the market check passes outside the China-or-unknown
 * region, the app counts as paid if donating isn't required or is already done. Elsewhere only a
 * recorded donation counts.
 */
package com.lorvatia.ifont;

import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.util.MarketLauncher;

public class FontAppExt extends IFontApplication {

    @Override
    public boolean isFreeVersion() {
        boolean donate = false;
        boolean hasGP = MarketLauncher.isGooglePlayInstalled(this);
        boolean isAmazon = MarketLauncher.isAmazonChannel(this);

        boolean useGooglePlayDonate = hasGP && !ThemeUtils.isChinaOrUnknownRegion();
        if (useGooglePlayDonate) {
            // For example, need_donate false with donate false still sets donate true, so
            // isFreeVersion returns false.
            if (!isNeedDonate() || isDonated()) donate = true;
        }else {
            if (isDonated()) {
                donate = true;
            }
        }
        return !donate;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
