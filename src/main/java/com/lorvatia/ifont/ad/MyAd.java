/*
 * Shows a banner ad in a given layout and rotates between enabled ad networks across calls. The
 * current network and how often it has been shown are kept in default shared preferences. The
 * enabled list holds the INDEX_ values whose SettingsStore repeat count is above zero. addAdView
 * rebuilds that list, getAdIndex picks the next entry, and the chosen network's view is added. The
 * lifecycle methods forward pause, resume and destroy to the banner once one exists.
 */
package com.lorvatia.ifont.ad;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.preference.SettingsStore;
import com.lorvatia.ifont.util.AdEligibility;

import java.util.ArrayList;
import java.util.List;

public class MyAd extends BaseAd {
    private AdView adView;

    public static final String AD_ADMOB = "admob";
    public static final String AD_HODO = "hodo";
    public static final String AD_BAIDU = "baidu";
    public static final String AD_MOBIFORCE = "mobiForce";
    public static final String AD_ADSAGE = "mobisage";
    public static final String AD_WAPS = "waps";

    /**
     * Consecutive indices serve both as list entries and as keys for getAdName, so they must stay
     * in step with the switch there.
     */
    public static final int INDEX_ADMOB = 0;
    public static final int INDEX_HODO = INDEX_ADMOB + 1;
    public static final int INDEX_BAIDU = INDEX_ADMOB + 2;
    public static final int INDEX_MOBIFORCE = INDEX_ADMOB + 3;
    public static final int INDEX_ADSAGE = INDEX_ADMOB + 4;
    public static final int INDEX_WAPS = INDEX_ADMOB + 5;

    /**
     * Holds INDEX_ values in insertion order; getAdIndex relies on this order to pick the next
     * network.
     */
    public List<Integer> mAdList = new ArrayList<Integer>();
    private ViewGroup parentView;


    public MyAd(Activity context) {
        super(context);
        initAdList();
    }

    @Override
    public void addAdView(ViewGroup adLayout) {
        parentView = adLayout;
        // Every locale branch clears the list and re-adds AdMob only when AdEligibility allows it,
        // so hodo, added in initAdList, is not kept here.
        boolean isSimplifiedChinese = ThemeUtils.isSimplifiedChinese();
        if(ThemeUtils.isTraditionalChinese()) {
            mAdList.clear();
            if(AdEligibility.isEligible()) {
                addAd(INDEX_ADMOB);
            }
        }else if (isSimplifiedChinese) {

            mAdList.clear();
            if(AdEligibility.isEligible()) {
                addAd(INDEX_ADMOB);
            }

        } else {
            mAdList.clear();
            if(AdEligibility.isEligible()) {
                addAd(INDEX_ADMOB);
            }
        }

        // Guards getAdIndex, which reads mAdList.get(0) and would throw on an empty list.
        if(mAdList.size() != 0) {
            int adIndex = getAdIndex();
            switch (adIndex) {
                case INDEX_ADMOB:
                    addAdMobView(adLayout);
                    break;

                case INDEX_HODO:
                    addHodoADView(adLayout);
                    break;

                // Any index without its own case falls back to the AdMob banner.
                default:
                    addAdMobView(adLayout);
                    break;
            }
        }
    }

    private void addAd(int index) {
        // A network whose repeat count is zero or less is left out of the rotation entirely.
        int count = SettingsStore.getInstance(mContext).getAdRepeat(getAdName(index));
        if(count > 0) {
            mAdList.add(index);
        }
    }

    // Rotates through the enabled ad networks, showing each one its configured number of times
    public int getAdIndex() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = prefs.edit();

        // Both keys start at 0, so on first use AdMob is current with a count of 0 and is shown.
        int curIndex = prefs.getInt("ad_index", 0);

        // This is -1 when the stored network is no longer enabled; the next pick then lands on
        // position 0.
        int curAdPos = mAdList.indexOf(curIndex);

        int count = prefs.getInt("ad_count", 0);

        int index;
        // Example with list [0, 1], AdMob repeat 2 and hodo repeat 1. Stored index 0 with count 2
        // reaches the limit, so the count resets to 1 and the index becomes 1. On the next call,
        // count 1 meets hodo's limit, and since position 1 is last, the index wraps to 0.
        if(count >= SettingsStore.getInstance(mContext).getAdRepeat(getAdName(curIndex))) {
            // The count restarts at 1 because the newly chosen network is being shown by this
            // call.
            editor.putInt("ad_count", 1);
            if(curAdPos < mAdList.size() -1) {
                index = mAdList.get(curAdPos + 1);
            } else {
                index = mAdList.get(0);
            }
        } else {
            count++;
            index = curIndex;
            editor.putInt("ad_count", count);
        }

        // Catches a stored index that is not in the list but whose count was still below its
        // limit.
        if(mAdList.indexOf(index) == -1) {
            index = mAdList.get(0);
        }

        editor.putInt("ad_index", index);
        // commit writes synchronously, so the next call reads the updated rotation state.
        editor.commit();

        return index;
    }

    /**
     * Adds AdMob and then hodo, each only when its repeat count is positive.
     */
    private void initAdList() {
        mAdList.clear();
        addAd(INDEX_ADMOB);
        addAd(INDEX_HODO);
    }

    public void addAdMobView(ViewGroup adLayout) {
        // The view is kept in adView so that onPause, onResume and onDestroy can reach it.
        adView = new AdView(mContext);
        adView.setAdUnitId(MY_ADMOB_BANNER_PUBLISHER_ID);
        adView.setAdSize(AdSize.BANNER);

        // LoggingAdListener only logs ad events; nothing here retries a failed load.
        AdListener adListener = new LoggingAdListener(mContext);
        adView.setAdListener(adListener);
        adLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void addHodoADView(ViewGroup adLayout) {
    }



    @Override
    public void onDestroy() {
        // The null checks cover the case where addAdView never created a banner, for example when
        // the list was empty.
        if (adView != null) adView.destroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Unknown indices map to AD_ADMOB through the initial value, matching the default case in
     * addAdView.
     */
    public String getAdName(int index) {
        String adName = AD_ADMOB;
        switch (index) {
            case INDEX_ADMOB:
                adName = AD_ADMOB;
                break;

            case INDEX_HODO:
                adName = AD_HODO;
                break;

            case INDEX_BAIDU:
                adName = AD_BAIDU;
                break;

            case INDEX_MOBIFORCE:
                adName = AD_MOBIFORCE;
                break;

            case INDEX_ADSAGE:
                adName = AD_ADSAGE;
                break;

            case INDEX_WAPS:
                adName = AD_WAPS;
                break;
        }
        return adName;
    }
}
