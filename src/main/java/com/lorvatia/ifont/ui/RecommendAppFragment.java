/*
 * Shows the recommended-apps tab: either a medium native ad or, when that is not shown or fails, a
 * list of apps delivered by a loader. Loading starts in onActivityCreated unless the lazyLoad
 * argument is set, in which case it waits for refresh, which a hosting tab activity calls when the
 * page is selected. The loaded flag makes sure content is requested only once per fragment
 * instance. Each list row shows the app's icon, name and description, plus a button whose image
 * reflects whether the package is downloaded, installed or only available elsewhere.
 */
package com.lorvatia.ifont.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.lorvatia.download.service.DownloadManager;
import com.lorvatia.ifont.ad.AdProvider;
import com.lorvatia.ifont.beans.AppInfo;
import com.lorvatia.ifont.core.analytics.AnalyticsManager;
import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.core.util.FontUtils;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.util.MarketLauncher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecommendAppFragment extends BaseFragment implements LoaderManager.LoaderCallbacks, AdapterView.OnItemClickListener, Refreshable{

    private static final String TAG = "x";
    private ListView listView;
    private TextView emptyView;
	private ViewGroup loadingLayout;
	private ViewGroup nativeAdLayout;

    private AppListAdapter adapter;

    /**
     * Set from the fragment arguments; when true, content is loaded on the first refresh instead
     * of at creation.
     */
    private boolean lazyLoad = false;
    /**
     * Set before any request is made, so repeated refresh calls do nothing.
     */
    private boolean loaded = false;

    @Override
    public void onLoadFinished(Loader loader, Object items) {
        // The loader built in onCreateLoader delivers a list of AppInfo, hence the cast.
        showApps(loader, (List<AppInfo>) items);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new AppListAdapter(this.getActivity());

        bindAdapter();

        Bundle args = getArguments();
        if (args != null) {
            lazyLoad = args.getBoolean("lazyLoad", false);
        }
        if (!lazyLoad) {
            loadContent();
        }
    }

    private void loadContent() {
        if (loaded) {
            return;
        }
        // Both the ad request and the loader need the fragment attached to its activity.
        if (!isAdded()) {
            return;
        }
        loaded = true;

        // show the native ad first; fall back to the app list when it fails
        if(CommonUtil.isShowRecomTab(getActivity()) && canShowNativeAd()){
            // If the ad loads it replaces the list entirely; the loader is started only from
            // onFailed, so no app list is requested while the ad is shown.
            loadMediumNativeAd(AdProvider.AdPosition.recommend, nativeAdLayout, new AdProvider.AdLoadCallback() {
                @Override
                public void onLoaded() {
                    Log.e(TAG, "onAdsLoaded");
                    if (loadingLayout != null) {
                        loadingLayout.setVisibility(View.GONE);
                    }
                    if (listView != null) {
                        listView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailed() {
                    Log.e(TAG,"medium Ad load fail");
                    if (loadingLayout != null){
                        loadingLayout.setVisibility(View.GONE);
                    }
                    if (listView != null){
                        listView.setVisibility(View.VISIBLE);
                    }
                    // The failure callback can arrive after the fragment is detached, when
                    // getLoaderManager must not be used.
                    if (isAdded()){
                        getLoaderManager().initLoader(0, null, RecommendAppFragment.this);
                    }
                }
            });
        }else{
            // Loader id 0 is the only one used; onCreateLoader ignores the id and builds an
            // AppInfoLoader.
            getLoaderManager().initLoader(0, null, this);
        }
    }

    private void bindAdapter() {
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

    }

    @Override
    public Loader<List<AppInfo>> onCreateLoader(int id, Bundle args) {
        return new AppInfoLoader(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.layout_more_app, container, false);
        loadingLayout =(ViewGroup)  contentView.findViewById(R.id.loading_layout);
        listView = ((ListView) contentView.findViewById(android.R.id.list));

        // The empty view shows while the adapter has no items; clearing its text leaves it blank
        // during loading.
        listView.setEmptyView(contentView.findViewById(android.R.id.empty));
        emptyView = ((TextView) contentView.findViewById(android.R.id.empty));
        emptyView.setText("");

        nativeAdLayout = (ViewGroup) contentView.findViewById(R.id.native_ad);

        return contentView;
    }

    public void showApps(Loader<List<AppInfo>> loader, List<AppInfo> infos) {
        // Results are appended to the adapter; a null or empty result leaves it unchanged but
        // still hides the loading view.
        if (infos != null && infos.size() > 0 && adapter != null) {
            adapter.addApps(infos);
        }
		if (loadingLayout != null) {
			loadingLayout.setVisibility(View.GONE);
		}
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Called when the loader's data is discarded, so the rows built from it are removed.
        if (adapter != null){
            adapter.clearApps();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        // Positions past the adapter's items open the market listing instead of an app.
        if (position < adapter.getCount()) {
            adapter.openItem(v, position);
        } else {
            MarketLauncher.openMarket(getActivity(), "exampledev");
        }
    }

    @Override
    public void refresh() {

        loadContent();
    }

    public class AppListAdapter extends BaseAdapter {
        List<AppInfo> items = new ArrayList<>();
        LayoutInflater inflater;
        Context context;
        public AppListAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }
        public void addApps(List<AppInfo> apps) {
            items.addAll(apps);
            notifyDataSetChanged();
        }
        public void clearApps() {
            items.clear();
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public View createItemView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on each call and its views are cached in a ViewHolder stored
            // as the tag, which getView reads back.
            convertView = inflater.inflate(R.layout.list_recommend_item, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.descView = (TextView) convertView.findViewById(R.id.tv_desc);
            holder.sizeView = (TextView) convertView.findViewById(R.id.tv_size);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.installButton = (ImageButton) convertView.findViewById(R.id.btn_install);
            holder.installLayout = (ViewGroup) convertView.findViewById(R.id.install_vg);

            convertView.setTag(holder);

            return convertView;
        }

        public void openItem(View v, int position) {
            AppInfo apk = items.get(position);

            AnalyticsManager.getInstance().onEventWithValue(context, "recommend", apk.getAppName());
            // Only entries that are not backed by a UnifiedNativeAd open the app detail screen
            // from here.
            Object oriData = apk.getOriData();
            if (oriData != null && oriData instanceof UnifiedNativeAd){

            }else{
                CommonUtil.launchAppInfo(context, apk);
            }
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {

            View v = createItemView(position, convertView, parent);

            ViewHolder holder = (ViewHolder) v.getTag();
            final AppInfo apk = items.get(position);
            String from = apk.getIconUrl();
            // An icon value starting with http is loaded from the network; any other value is
            // treated as a drawable resource id, and if it does not parse the icon is left as
            // inflated.
            if (!TextUtils.isEmpty(from)){
                if (from.startsWith("http")){
                    Glide.with(context).load(from).b().a(R.drawable.tag_install).c()
                            .into(holder.iconView);
                }else{
                    try{
                        holder.iconView.setImageResource(Integer.parseInt(apk.getIconUrl()));
                    }catch (Exception e){

                    }
                }
            }
           holder.nameView.setText(apk.getAppName());
            holder.descView.setText(apk.getAppText());

            holder.sizeView.setVisibility(View.GONE);


            String pkgName = apk.getPkgName();
            final String marketUrl = apk.getAppMarketUrl();
            final String appUrl = apk.getAppUrl();
            // With a direct download URL the button reflects the downloaded file: open when its
            // package is enabled on the device, install when it is not, and download when no file
            // exists yet. If the file cannot be read as a package, the button keeps its layout
            // background.
            if (!TextUtils.isEmpty(appUrl)){


                String filePath = DownloadManager.getDownloadPath(context, appUrl, apk.getAppName()+".apk");
                File file = new File(filePath);
                if (file.exists()){
                    PackageInfo packageInfo = FontUtils.getArchivePackageInfo(context, filePath);
                    if (packageInfo != null){
                        if (FontUtils.isPackageEnabled(context, packageInfo.packageName)){
                            holder.installButton.setBackgroundResource(R.drawable.btn_icon_open_normal);
                        }else{
                            holder.installButton.setBackgroundResource(R.drawable.btn_icon_install_normal);
                        }
                    }
                }else{
                    holder.installButton.setBackgroundResource(R.drawable.btn_icon_download_normal);
                }

            }else if (!TextUtils.isEmpty(marketUrl)){
                holder.installButton.setBackgroundResource(R.drawable.btn_icon_open_normal);
            }else{
                holder.installButton.setBackgroundResource(R.drawable.btn_icon_open_normal);
            }

            Object oriData = apk.getOriData();
            // Rows backed by an ad object register the install button and name as its click
            // targets; other rows open the app details when tapped anywhere.
            if (oriData != null){
                List<View> clickViews = new ArrayList<>();
                clickViews.add(holder.installButton);
                clickViews.add(holder.nameView);
                bindNativeAdView(v, clickViews, oriData);
            }else{
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openItem(v, position);
                    }
                });
            }

            return v;

        }
        class ViewHolder {
            TextView nameView;
            TextView descView;
            TextView sizeView;
            ImageView iconView;
            ImageButton installButton;
            ViewGroup installLayout;

        }
    }

}
