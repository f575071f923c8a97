/*
 * Stand-in for the in-app billing helper's inventory (a store billing service, not rebuilt here):
 * it holds no purchases, so every product answers unpaid.
 */
package com.android.vending.billing.util;

public class Inventory {

    public boolean hasPurchase(String sku) {
        return false;
    }
}
