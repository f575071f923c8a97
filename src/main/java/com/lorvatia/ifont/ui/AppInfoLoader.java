/*
 * Loads the list of recommended apps off the main thread and keeps the last delivered list cached.
 * loadInBackground calls loadRecommendedApps, which reads a locally stored set, replaces it with a
 * fetched one when stale, filters it by device language and falls back to built-in entries.
 * deliverResult and onStartLoading both route lists through deliverData, which swaps the cache and
 * clears the list it replaces.
 */
package com.lorvatia.ifont.ui;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;
import android.text.TextUtils;

import com.lorvatia.ifont.beans.AppInfo;
import com.lorvatia.ifont.beans.AppInfoSet;
import com.lorvatia.ifont.fetch.FetchAppInfoJob;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.util.MarketLauncher;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AppInfoLoader extends AsyncTaskLoader {
	private static final String TAG = "w";
	private Context context;
	/**
	 * Last list handed out; deliverData replaces it and clears the previous one, and onReset
	 * clears and drops it.
	 */
	private List<AppInfo> cachedApps;
	 @Override
	  public void deliverResult(Object data) {
	    deliverData((List<AppInfo>) data);
	  }
	  @Override
	  public Object loadInBackground() {
	    return loadRecommendedApps();
	  }
	  @Override
	  public void onCanceled(Object data) {
	    releaseList((List<AppInfo>) data);
	  }
	  public AppInfoLoader(Context context) {
	    super(context);
	    this.context =  context;
	  }
	  @Override
	  protected void onStartLoading() {
	    if (cachedApps != null) {
	      deliverData(cachedApps);
	    }
	    // A fresh load runs when content changed, nothing is cached, or the cached list is empty,
	    // so an empty result is retried on every start.
	    if (takeContentChanged() || cachedApps == null || cachedApps.size() <= 0) {
	      forceLoad();
	    }
	  }
	  public void deliverData(List<AppInfo> data) {
	    // After reset there is no receiver, so the list is cleared and not cached.
	    if (isReset()) {
	      if (data != null) {
	          data.clear();
	      }
	      return;
	    }

	    List<AppInfo> oldApps = cachedApps;
	    cachedApps = data;

	    if (isStarted()) {
	      super.deliverResult(data);
	    }

	    // onStartLoading passes the cached list itself, so oldApps == data there and the list just
	    // delivered is not cleared.
	    if (oldApps != null && oldApps != data) {
	      oldApps.clear();
	    }
	  }
	  @Override
	  protected void onReset() {
	    super.onReset();
	    onStopLoading();
	    if (cachedApps != null) {
	      cachedApps.clear();
	    }
	    cachedApps = null;
	  }
	  @Override
	  protected void onStopLoading() {
	    cancelLoad();
	  }
	  public void releaseList(List<AppInfo> list) {
	    if (list != null) {
	        list.clear();
	    }
	  }
	  public List<AppInfo> loadRecommendedApps(){
		  List<AppInfo> result = new ArrayList<AppInfo>();
		  AppInfoSet infoSet  =AppInfoSet.loadFromLocal("recom");
		  // A stale local set is replaced by the fetched one; if that comes back null, the filter
		  // below is skipped and only fallbacks remain.
		  if (FetchAppInfoJob.isStale(context,"recom")) {
			 infoSet = FetchAppInfoJob.fetchAppInfo(context, "recom");
		  }
		  if (infoSet != null && infoSet.getInfos().size() > 0) {
			  for (AppInfo appInfo : infoSet.getInfos()) {
				  // An entry with no language tag is kept for every locale; otherwise it is kept
				  // when its tag contains the device language code, e.g. a tag containing "en" on
				  // an "en" device.
				  if (TextUtils.isEmpty(appInfo.getLang())) {
					result.add(appInfo);
				} else {
					String lang = Locale.getDefault().getLanguage();
					if (appInfo.getLang().contains(lang)) {
						result.add(appInfo);
					}
				}
			}
		  }
		  AppInfo rice = new AppInfo();
		  // Fallback entries are added only when nothing survived the filter;
		  // MarketLauncher.isGoogleChannel picks which set.
		  if (result.size() == 0) {
			  if (MarketLauncher.isGoogleChannel(context)) {
				  rice = new AppInfo();
				  rice.setAppName(context.getString(R.string.app_title_ifont_donate));
				  rice.setAppText(context.getString(R.string.app_summary_ifont_donate));
				  // The icon field holds a drawable resource id written as a decimal string.
				  rice.setIconUrl(R.drawable.app_ifont_donate + "");
				  rice.setPkgName("com.lorvatia.ifont.donate");
				  result.add(rice);
			  } else {
				  rice = new AppInfo();
				  rice.setAppName("ROOT精灵");
				  rice.setAppText("换字体必备一键ROOT工具");
				  rice.setIconUrl(R.drawable.app_root_jinglin + "");
				  rice.setAppUrl("http://downloads.example/files/root_tool_one.apk");
				  result.add(rice);
				  
				  rice = new AppInfo();
				  rice.setAppName("ROOT大师");
				  rice.setAppText("集成几十套强力智能Root引擎，支持几千款机型的完美一键ROOT");
				  rice.setIconUrl(R.drawable.app_kingroot + "");
				  rice.setAppUrl("http://storage.example/apk/root_tool_two.apk");
				  result.add(rice);
			  }
		  }
		  return result;
	  }
}
