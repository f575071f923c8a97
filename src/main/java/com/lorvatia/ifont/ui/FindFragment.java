/*
 * Builds the discovery tab: a table of navigation entries plus an image banner that mixes an
 * optional native ad, recommended apps read from a local set and featured fonts. When the activity
 * is created, it queues background fetches of the app sets and immediately builds the banner from
 * whatever is already stored locally, so newly fetched data only appears on a later rebuild. The
 * banner is rebuilt when the native ad loads, and when a LanguageChangeEvent for the current
 * language arrives with state 2. bannerItems is shared between the builder and the banner's click
 * listener, which maps a tapped position back to its data.
 */
package com.lorvatia.ifont.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import br.com.dina.ui.widget.UITableView;

import com.lorvatia.ifont.ad.BaseAd;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import br.com.dina.ui.model.TextItem;
import br.com.dina.ui.widget.ItemClickListener;
import com.lorvatia.ifont.ad.AdProvider;
import com.lorvatia.ifont.event.LanguageChangeEvent;
import com.lorvatia.ifont.beans.AppInfo;
import com.lorvatia.ifont.beans.AppInfoSet;
import com.lorvatia.ifont.beans.BannerItem;
import com.lorvatia.ifont.beans.FontInfo;
import com.lorvatia.ifont.beans.FontInfoSet;
import com.lorvatia.ifont.core.cache.FontSetCache;
import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.core.util.LocaleUtil;
import com.lorvatia.ifont.fetch.FetchAppInfoJob;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.preference.SettingsStore;
import com.lorvatia.ifont.util.MarketLauncher;
import com.lorvatia.ifont.util.RandomUtil;
import com.lorvatia.ifont.view.SimpleImageBanner;
import com.lorvatia.ifont.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment {

    private final String TAG = FindFragment.class.getSimpleName();
    private UITableView tableView;
    private SimpleImageBanner bannerView;
    private ScrollView scrollView;

    private ViewGroup adLayout;
    private BaseAd adManager;

    /**
     * Locale code captured once in onActivityCreated; it selects the cached font set and is
     * compared against incoming language events.
     */
    private String language;

    /**
     * Fallback slide images for fonts that have no slide URL; buildBannerItems picks from them
     * with a random offset so neighbouring fonts get different images.
     */
    private final int[] slideResIds = new int[]{
            R.drawable.image_slide_1, R.drawable.image_slide_2, R.drawable.image_slide_3, R.drawable.image_slide_4,
            R.drawable.image_slide_5, R.drawable.image_slide_6, R.drawable.image_slide_7, R.drawable.image_slide_8
    };

    /**
     * Backing list of the banner; refreshBanner replaces its contents in place so the click
     * listener, which indexes into it, sees the same list the banner shows.
     */
    private final List<BannerItem> bannerItems = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must be read before refreshBanner, because buildBannerItems looks up the font set by
        // this code.
        language = LocaleUtil.getLocaleCode();

        // Items are added here first and the table is only drawn by populate afterwards.
        setupTable();

        tableView.populate();

        // The fetches are only queued; the banner built next uses data already stored locally.
        cacheSlideApps();
        refreshBanner();

        loadFindAd();

        loadBannerAd();
    }

    private void loadBannerAd() {
        adManager = CommonUtil.showAdBanner(getActivity(), adLayout);
    }

    private void cacheSlideApps() {

        //刷新推荐的数据
        FetchAppInfoJob.enqueueFetch(getActivity(), "recom", false);

        // Root apps are fetched only when the root entry can be shown, matching the condition used
        // in setupTable.
        if (CommonUtil.isShowRootTab(getActivity())) {
            FetchAppInfoJob.enqueueFetch(getActivity(), "root", false);
        }

        // The same condition picks the set name in buildBannerItems, so both must change together
        // or the banner reads a set that is never fetched.
        if (CommonUtil.isShowAdBanner(getActivity()) && MarketLauncher.isFullGoogleBuild(getActivity())) {
            FetchAppInfoJob.enqueueFetch(getActivity(), "google_slide", false);
        } else {
            FetchAppInfoJob.enqueueFetch(getActivity(), "slide", false);
        }
    }

    private void refreshBanner() {
        bannerItems.clear();
        bannerItems.addAll(buildBannerItems());

        // init is called on every rebuild, including the one triggered when the ad loads.
        bannerView.init(false).setData(bannerItems).start();

        bannerView.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                // An ad item's data is a ViewGroup, which matches none of the branches below, so a
                // tap on it is not handled here.
                Object object = bannerItems.get(position).data;
                if (object instanceof FontInfo) {
                    FontInfo fontInfo = (FontInfo) object;
                    CommonUtil.launchFontInfo(getActivity(), fontInfo);
                } else if (object instanceof AppInfo) {
                    AppInfo appInfo = (AppInfo) object;
                    CommonUtil.launchAppInfo(getActivity(), appInfo);
                } else if (object instanceof Intent) {
                    startActivity((Intent) object);
                }
            }
        });
    }

    /**
     * Set once the native ad loads; while non-null it is placed first in every banner rebuild.
     */
    private BannerItem localAdItem = null;

    private void loadFindAd() {
        // Premium users get no ad, so localAdItem stays null and the banner has no ad slot.
        if (CommonUtil.isPremium(getActivity())) {
            return;
        }
        final ViewGroup container = (ViewGroup) View.inflate(
                getContext(), R.layout.adapter_simple_custom, null);
        // The ad is rendered into the inflated container, which then becomes the banner item's
        // data; on failure nothing changes and the banner keeps its non-ad items.
        loadNativeAd(AdProvider.AdPosition.find, container, new AdProvider.AdLoadCallback() {
            @Override
            public void onLoaded() {
                localAdItem = new BannerItem();
                localAdItem.imgUrl = null;
                localAdItem.title = null;
                localAdItem.data = container;
                refreshBanner();
            }

            @Override
            public void onFailed() {
            }
        });

    }


    private class TableClickListener implements ItemClickListener {
        @Override
        public void onItemClick(int index) {
            // Entries are told apart by their displayed title, so these strings must match the
            // ones added in setupTable.
            TextItem item = (TextItem) tableView.getItem(index);
            String title = item.title;
            if (title.equals(getString(R.string.tag_font_all))) {
                CommonUtil.launchFontMain(getActivity(), "");
            } else if (title.equals(getString(R.string.tag_font_new))) {
                CommonUtil.launchNewFontMain(getActivity());
            } else if (title.equals(getString(R.string.tag_recommend_app))) {
                CommonUtil.launchRecommendApp(getActivity());
            } else if (title.equals(getString(R.string.tag_onekey_root))) {
                DialogBuilder.showOneKeyRoot(getActivity());
            } else if (title.equals(getString(R.string.tag_how_to_root))) {
                CommonUtil.launchRootMain(getActivity());
            }
        }
    }

    private List<BannerItem> buildBannerItems() {
        List<BannerItem> items = new ArrayList<>();
        List<AppInfo> slideApps = new ArrayList<>();
        if (localAdItem != null) {
            items.add(localAdItem);
        }
        // Reads only what is stored locally; if the set is missing or empty, slideApps stays empty
        // and no app slides are added.
        AppInfoSet appInfoSet = AppInfoSet.loadFromLocal(
                CommonUtil.isShowAdBanner(getActivity()) && MarketLauncher.isFullGoogleBuild(getActivity())
                        ? "google_slide" : "slide");
        if (appInfoSet != null && appInfoSet.getInfos().size() > 0) {
            slideApps = appInfoSet.getInfos();
        }

        for (AppInfo app : slideApps) {
            // One package is excluded from the banner by name.
            if ("com.biuapps.biuvideo".equals(app.getPkgName())) {
                continue;
            }
            BannerItem item = new BannerItem();
            item.imgUrl = app.getSlideUrl();
            item.title = app.getAppName();
            item.data = app;
            items.add(item);
        }

        FontInfoSet fontInfoSet = FontSetCache.getInstance().getInfoSet(language);
        List<FontInfo> fontInfos = new ArrayList<>();
        if (fontInfoSet != null && fontInfoSet.getInfos().size() > 0) {
            List<FontInfo> infos = fontInfoSet.getInfos();
            int count = 0;
            for (FontInfo info : infos) {
                // Fonts marked with show position 1 are featured before any others.
                if (info.getShowPos() == 1) {
                    fontInfos.add(info);
                    count++;
                }
            }
            // With fewer than three featured fonts, indexes supplied by the settings store for the
            // current set size are added as well; an index at or past the end of the list is
            // skipped.
            if (count < 3) {
                int[] slideIds = SettingsStore.getInstance(getActivity()).getSlideIds(infos.size());
                for (int id : slideIds) {
                    if (id < infos.size()) {
                        fontInfos.add(infos.get(id));
                    }
                }
            }
        } else {
            // No cached font set yet: five unnamed placeholder fonts keep the banner filled with
            // local images.
            for (int i = 0; i < 5; i++) {
                FontInfo info = new FontInfo();
                info.setName("");
                fontInfos.add(info);
            }
        }

        // Random start offset into slideResIds. For example with an offset of 3, font 0 uses image
        // index 3 and font 5 uses (5 + 3) % 8 = 0, wrapping around the eight images.
        int random = RandomUtil.randomInt(0, slideResIds.length - 1);
        for (int i = 0; i < fontInfos.size(); i++) {
            FontInfo info = fontInfos.get(i);
            BannerItem item = new BannerItem();
            item.title = info.getName();
            item.data = info;

            if (!TextUtils.isEmpty(info.getSlideUrl())) {
                item.imgUrl = info.getSlideUrl();
            } else {
                item.resId = slideResIds[(i + random) % slideResIds.length];
            }
            items.add(item);

            // Each font's slide is preloaded as the list is built.
            SimpleImageBanner.preloadSlide(getActivity(), null, info);
        }
        return items;
    }

    @Override
    public void onPause() {
        // The ad is paused before the fragment pauses, and in onResume it is resumed only after
        // the fragment has resumed.
        if (adManager != null) {
            adManager.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adManager != null) {
            adManager.onResume();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration is paired with unregister in onDestroyView so events are not delivered to a
        // fragment whose views are gone.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Releases the banner ad from loadBannerAd; adManager is null if that never ran or
        // returned null.
        if (adManager != null) {
            adManager.onDestroy();
        }
        super.onDestroy();
    }

    public void onEventMainThread(LanguageChangeEvent event) {
        // A fragment whose locale is tw or cn also reacts to the generic zh event. For example
        // language tw with event zh and state 2 rebuilds the banner, while event en with state 2
        // does not.
        boolean chinese = (language.equals("tw") || language.equals("cn"))
                && event.language.equals("zh");
        if ((event.language.equals(language) || chinese) && event.state == 2) {
            refreshBanner();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These views are used from onActivityCreated onward, which runs after this method
        // returns.
        View view = inflater.inflate(R.layout.ui_tab_find, container, false);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        tableView = (UITableView) view.findViewById(R.id.tableView);
        bannerView = (SimpleImageBanner) view.findViewById(R.id.slider);
        adLayout = (ViewGroup) view.findViewById(R.id.native_ad);

        return view;
    }

    private void setupTable() {
        TableClickListener clickListener = new TableClickListener();
        tableView.setClickListener(clickListener);

        tableView.addIconItem(R.drawable.tag_font, getString(R.string.tag_font_all), null);
        tableView.addIconItem(R.drawable.tag_newfont, getString(R.string.tag_font_new), null);

        // Premium users see only the two font entries; the recommendation and root entries below
        // are never added for them.
        if (CommonUtil.isPremium(getActivity())) {
            return;
        }

        if (CommonUtil.isShowRecomTab(getActivity())) {
            tableView.addIconItem(R.drawable.tag_recomm_app_normal, getString(R.string.tag_recommend_app), null);
        }
        if (CommonUtil.isShowRootTab(getActivity())) {
            tableView.addIconItem(R.drawable.tag_onekey_root, getString(R.string.tag_onekey_root), null);
        }
    }
}
