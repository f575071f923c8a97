/*
 * Loads the list of recommended apps off the main thread for a loader-driven screen.
 * loadInBackground calls buildRecommendations, which merges a fetched or cached remote list with
 * built-in fallbacks. deliverResult caches the list in results and clears any list it replaces.
 * onStartLoading hands back the cached list and reloads when it is missing, empty or the content
 * has changed. onReset and onCanceled empty lists so none are kept by mistake.
 */
package com.lorvatia.ifont.ui;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;
import android.text.TextUtils;

import com.lorvatia.ifont.beans.AppInfo;
import com.lorvatia.ifont.beans.AppInfoSet;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.fetch.FetchAppInfoJob;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.util.MarketLauncher;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecommendLoader extends AsyncTaskLoader<List<AppInfo>>{

	private static final String TAG = RecommendLoader.class.getSimpleName();
	
	/**
	 * The last list accepted by deliverResult; null before the first load and after a reset.
	 */
	private List<AppInfo> results;
	private Context context;
	
	public RecommendLoader(Context context){
		super(context);
		this.context = context;
	}
	
	/**
	 * Starts from the locally saved "recom" set and replaces it with a fresh fetch when
	 * FetchAppInfoJob says one is due. A null or empty set leaves infos empty, which turns on the
	 * built-in fallbacks.
	 */
	public List<AppInfo> buildRecommendations(){
		List<AppInfo> infos = new ArrayList<AppInfo>();
		
		//远程更新
		AppInfoSet appInfoSet = AppInfoSet.loadFromLocal("recom");
		
		if( FetchAppInfoJob.isStale(context, "recom") ){
			appInfoSet = FetchAppInfoJob.fetchAppInfo(context, "recom");
		}
		
		if( appInfoSet != null 
				&& appInfoSet.getInfos().size() > 0){
			for( AppInfo one : appInfoSet.getInfos() ){
				// Items with no language always pass. Others pass when their lang string contains
				// the device language code as a substring, e.g. lang "zh,en" keeps an item on an
				// "en" device.
				if( TextUtils.isEmpty(one.getLang()) ){
					infos.add(one);
				} else {
					//判断是否符合系统
					String lang = Locale.getDefault().getLanguage();
					if( one.getLang().contains(lang) ){
						infos.add(one);
					}
				}
			}
		}
		
		AppInfo appInfo = new AppInfo();
		
		//预制推荐APP
		if( infos.size() == 0 ){
			// Fallbacks are used only when no remote item passed the filter. The first two are
			// added only when ThemeUtils.isChinaOrUnknownRegion() is true; the next two are always
			// added.
			if( ThemeUtils.isChinaOrUnknownRegion() ){
				appInfo = new AppInfo();
				appInfo.setAppName("ROOT精灵");
				appInfo.setAppText("换字体必备一键ROOT工具");
				appInfo.setIconUrl(R.drawable.app_root_jinglin + "");
				appInfo.setAppUrl("http://dl.shuame.com/files/RootGeniusMobile/1.0.22/RootGenius_aiziti.apk");
				infos.add(appInfo);
				appInfo = new AppInfo();
				appInfo.setAppName("百度ROOT");
				appInfo.setAppText("集成几十套强力智能Root引擎，支持几千款机型的完美一键ROOT");
				appInfo.setIconUrl(R.drawable.app_baidu_root + "");
				appInfo.setAppUrl("http://bs.baidu.com/approot/BaiduRoot_ifont.apk");
				infos.add(appInfo);
			}
			appInfo = new AppInfo();
			appInfo.setAppName("智者桌面");
			appInfo.setAppText("智者桌面是一个款专门为老年用户设计的大图标、大字体、容易操作的手机界面");
			appInfo.setIconUrl(R.drawable.app_largelauncher + "");
			appInfo.setPkgName("com.tbeasy.largelauncher");
			appInfo.setAppMarketUrl("market://details?id=com.tbeasy.largelauncher");
			infos.add(appInfo);
			appInfo = new AppInfo();
			appInfo.setAppName(context.getString(R.string.app_title_launcherex));
			appInfo.setAppText(context.getString(R.string.app_summary_launcherex));
			appInfo.setIconUrl(R.drawable.app_launcherex + "");
			appInfo.setPkgName("com.gau.go.launcherex");
			appInfo.setAppMarketUrl("market://details?id=com.gau.go.launcherex&referrer=utm_source%3DiFonts%26utm_medium%3DHyperlink%26utm_campaign%3DFont");
			infos.add(appInfo);
		}
		
		// Appended in every case, so the returned list always has at least one item.
		appInfo = new AppInfo();
		appInfo.setAppName(context.getString(R.string.app_title_font_editor));
		appInfo.setAppText(context.getString(R.string.app_summary_font_editor));
		appInfo.setIconUrl(R.drawable.app_font_editor + "");
		appInfo.setPkgName("com.lorvatia.font.editor");
		infos.add(appInfo);
		
		if( MarketLauncher.isGooglePlayInstalled(context) && !ThemeUtils.isChinaOrUnknownRegion() ){
		}
		
		// Added only when MarketLauncher reports the store as usable.
		if( MarketLauncher.isFullGoogleBuild(context) ){
			appInfo = new AppInfo();
			appInfo.setAppName(context.getString(R.string.app_title_ifont_donate));
			appInfo.setAppText(context.getString(R.string.app_summary_ifont_donate));
			appInfo.setIconUrl(R.drawable.app_ifont_donate + "");
			appInfo.setPkgName("com.lorvatia.ifont.donate");
			infos.add(appInfo);
		}
		return infos;
	}
	
	@Override
    public void deliverResult(List<AppInfo> data) {
        // After a reset the new list is not wanted, so it is emptied and dropped instead of
        // cached.
        if (isReset()) {
            // An async query came in while the loader is stopped
            if (data != null) {
                data.clear();
            }
            return;
        }
        // The new list is cached even while stopped. It is handed out only when started, otherwise
        // onStartLoading delivers it later.
        List<AppInfo> oldResults = results;
        results = data;

        if (isStarted()) {
            super.deliverResult(data);
        }
        
        // Invalidate the old data as we don't need it any more.
        if (oldResults != null && oldResults != data) {
            // The replaced list is emptied in place, so a consumer still holding it sees it become
            // empty.
            oldResults.clear();
        }
    }
	
	@Override
    public List<AppInfo> loadInBackground() {
		// Runs on the loader's worker thread, so the fetch in buildRecommendations stays off the
		// main thread.
		List<AppInfo> data = buildRecommendations();

        return data;
    }
	
	/**
     * Called if the task was canceled before it was completed.  Gives us a
     * chance to clean up the data.
     */
    @Override public void onCanceled(List<AppInfo> data) {
        if (data != null) {
            data.clear();
        }
    }
	
	/**
     * Handles a request to completely reset the Loader.
     */
    @Override protected void onReset() {
        super.onReset();

        // Ensure the loader is stopped
        onStopLoading();

        // The cached list is emptied before being dropped, so the next start always triggers a new
        // load.
        if (results != null) {
            results.clear();
        }
        results = null;
    }
	
	/**
     * Handles a request to start the Loader.
     */
    @Override protected void onStartLoading() {
        // Redelivering passes the same object as results, so deliverResult's oldResults != data
        // check keeps it from being cleared.
        if (results != null) {
            // If we currently have a result available, deliver it
            // immediately.
            deliverResult(results);
        }
        // A cached list of 3 items with no content change is only redelivered. A null or empty
        // cache, or a pending content change, also starts a load.
        if (takeContentChanged() || results == null || results.size() <= 0) {
            // If the data has changed since the last time it was loaded
            // or is not currently available, start a load.
            forceLoad();
        }
    }
	
	/**
     * Handles a request to stop the Loader.
     */
    @Override protected void onStopLoading() {
        // Attempt to cancel the current load task if possible.
        cancelLoad();
    }
}
