/*
 * Base of the pages that carry ads: shows a banner, a native or a medium ad from the providers of
 * AdProviderPool into a container, or an interstitial, for users who see ads; onShow is called
 * when the page becomes the one shown.
 */
package com.lorvatia.ifont.ui;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.lorvatia.ifont.ad.AdProvider;
import com.lorvatia.ifont.ad.AdProviderPool;
import com.lorvatia.ifont.core.util.CommonUtil;

public class BaseFragment extends Fragment {

    public void onShow() {
    }

    private AdProvider pickProvider() {
        if (!CommonUtil.isShowAdBanner(getActivity())) {
            return null;
        }
        AdProviderPool pool = AdProviderPool.getInstance();
        return pool.getProvider(pool.pickWeightedIndex());
    }

    private static void failed(AdProvider.AdLoadCallback callback) {
        if (callback != null) {
            callback.onFailed();
        }
    }

    public boolean canShowNativeAd() {
        AdProvider provider = pickProvider();
        return provider != null && provider.isNativeSupported();
    }

    public void showAd(AdProvider.AdPosition pos, ViewGroup container, AdProvider.AdLoadCallback callback) {
        AdProvider provider = pickProvider();
        if (provider == null || !provider.showBanner(pos, container, callback)) {
            failed(callback);
        }
    }

    public void showNative(AdProvider.AdPosition pos, ViewGroup container) {
        showNative(pos, container, null);
    }

    public void showNative(AdProvider.AdPosition pos, ViewGroup container, AdProvider.AdLoadCallback callback) {
        AdProvider provider = pickProvider();
        if (provider == null || !provider.isNativeSupported() || !provider.showNative(pos, container, callback)) {
            failed(callback);
        }
    }

    public void loadNativeAd(AdProvider.AdPosition pos, ViewGroup container, AdProvider.AdLoadCallback callback) {
        showNative(pos, container, callback);
    }

    public void loadMediumNativeAd(AdProvider.AdPosition pos, ViewGroup container, AdProvider.AdLoadCallback callback) {
        AdProvider provider = pickProvider();
        if (provider == null || !provider.showMediumAd(pos, container, callback)) {
            failed(callback);
        }
    }

    public void showInterstitial(boolean autoShow) {
        AdProvider provider = pickProvider();
        if (provider != null) {
            provider.showInterstitial(null, autoShow);
        }
    }
}
