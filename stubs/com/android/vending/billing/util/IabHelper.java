/*
 * Stand-in for the in-app billing helper (a store billing service, not rebuilt here): there is no
 * store to buy from, so a purchase flow ends at once without a purchase.
 */
package com.android.vending.billing.util;

import android.util.Log;

public class IabHelper {

    public void launchPurchaseFlow(String sku) {
        Log.i("IabHelper", "no billing service: " + sku + " is not bought");
    }
}
