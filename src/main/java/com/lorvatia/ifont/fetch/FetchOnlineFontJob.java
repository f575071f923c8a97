/*
 * Loads the online font catalog for a language from a list of candidate config URLs and keeps it
 * in FontSetCache, both saved and in memory. refreshOnlineFonts calls refreshOnlineFont on a
 * background thread, for one language or, with an empty key, for each default locale.
 * refreshOnlineFont posts LanguageChangeEvent codes, checks needsRefresh and queues a job whose
 * onRun goes through fetchFontInfo to fetchFromServers. Requests for "tw" and "cn" are fetched as
 * "zh", and cacheFontInfo splits the "zh" set into one set per locale named in its fonts' lang
 * fields. needsRefresh and fetchFontInfo share sInProgress to hold back duplicate fetches.
 */
package com.lorvatia.ifont.fetch;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.arasthel.asyncjob.AsyncJob;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.lorvatia.download.util.NetworkChecker;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.FontInfo;
import com.lorvatia.ifont.beans.FontInfoSet;
import com.lorvatia.ifont.core.cache.FontSetCache;
import com.lorvatia.ifont.core.util.LocaleUtil;
import com.lorvatia.ifont.core.util.RemoteConfigLoader;
import com.lorvatia.ifont.core.util.SourcePriorityComparator;
import com.lorvatia.ifont.event.LanguageChangeEvent;
import com.lorvatia.ifont.preference.SettingsStore;
import com.lorvatia.ifont.lib.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import de.greenrobot.event.EventBus;

/**
 * 在线字体加载工作
 */
public class FetchOnlineFontJob extends Job {

  private static final AtomicInteger sInstanceCounter =  new AtomicInteger(0);

  private final int serial;
  private Context context;
  private String languageKey;

  public FetchOnlineFontJob(Context context, String languageKey) {
    super(new Params(RetryDelays.retryCount).groupBy("fetch-online-font-fc"));
    serial = sInstanceCounter.incrementAndGet();
    this.context = context;
    this.languageKey = languageKey;
  }

  /**
   * The finish callback is empty, so callers learn results only through LanguageChangeEvent.
   */
  public static void refreshOnlineFonts(final Context context, final String languageKey, final boolean forceRefresh){
    new AsyncJob.AsyncJobBuilder<Boolean>()
        .doInBackground(new AsyncJob.AsyncAction<Boolean>() {
          @Override
          public Boolean doAsync() {
            if (TextUtils.isEmpty(languageKey)){
              for (String defaultLanguage : LocaleUtil.getDefaultLocaleOrder()){
                FontInfoSet cachedFontInfo = FontSetCache.getInstance().getInfoSet(defaultLanguage);
                // Re-caching a set already in the cache also rebuilds the per-locale sets when the
                // language is "zh", so those sets exist before any network reply.
                if (cachedFontInfo != null){
                  cacheFontInfo(defaultLanguage, cachedFontInfo);
                }
                refreshOnlineFont(context, defaultLanguage, forceRefresh);
              }
            } else {
              refreshOnlineFont(context, languageKey, forceRefresh);
            }
            return true;
          }
        })
        .doWhenFinished(new AsyncJob.AsyncResultAction<Boolean>() {
          @Override
          public void onResult(Boolean result) {

          }
        })
        .create()
        .start();
  }
  public static void refreshOnlineFont(Context context, String languageKey, boolean forceRefresh) {
    // "downloading" gets code 2 at once and never queues a job.
    if (languageKey.equals("downloading")){
      EventBus.getDefault().post(new LanguageChangeEvent(languageKey, 2));
      return;
    } else {
      EventBus.getDefault().post(new LanguageChangeEvent(languageKey, 0));
    }
    JobManager jobManager = IFontApplication.getInstance().getJobManager();
    // A job is queued when the key is empty, when needsRefresh is true or when forceRefresh is
    // set. Otherwise only code 2 is posted.
    if (!TextUtils.isEmpty(languageKey)
        && !needsRefresh(context, languageKey)
        && !forceRefresh){
      EventBus.getDefault().post(new LanguageChangeEvent(languageKey, 2));
      return;
    }
    // needsRefresh was checked with the original key, but the job fetches "zh", and cacheFontInfo
    // later splits that result into per-locale sets.
    if (languageKey.equals("tw") || languageKey.equals("cn")) {
      languageKey = "zh";
    }
      jobManager.addJobInBackground(new FetchOnlineFontJob(context, languageKey));
  }

  public static boolean needsRefresh(Context context, String languageKey) {
    // Returns false while the same key is being fetched, without looking at the cache. Past this
    // point every call also posts code 1.
    if (sInProgress.contains(languageKey)){
      return false;
    }
    FontInfoSet infoSet = FontSetCache.getInstance().getInfoSet(languageKey);
    EventBus.getDefault().post(new LanguageChangeEvent(languageKey, 1));
    // An empty or missing set always needs a refresh, even for "tw" or "cn" while "zh" is loading,
    // because this check comes first.
    if (infoSet == null || infoSet.getInfos().size() == 0){
      return true;
    }
    // "tw" 和 "cn" 的列表由 "zh" 的列表生成
    if ((languageKey.equals("tw") || languageKey.equals("cn"))
        && sInProgress.contains("zh")){
      return false;
    }
    // Otherwise a set stays fresh for ten minutes: fetched 11 minutes ago gives 660,000 ms, above
    // 600,000, so it refreshes, while 5 minutes gives 300,000 and it does not.
    if (infoSet.getUpTime() == 0
        || System.currentTimeMillis() - infoSet.getUpTime() > 10 * 60 * 1000) {
      return true;
    }
    return false;
  }

  @Override
  public void onRun() {
    fetchFontInfo(context, languageKey);
  }

  private static List<String> sInProgress = Collections.synchronizedList(new ArrayList<String>());

  public static FontInfoSet fetchFontInfo(Context context, String languageKey)  {
    FontInfoSet fontInfoSet = null;
    // When offline, the cached set is returned without touching sInProgress, and code 2 is still
    // posted.
    if (!NetworkChecker.isNetworkAvailable(context)){
      fontInfoSet = FontSetCache.getInstance().getInfoSet(languageKey);
      EventBus.getDefault().post(new LanguageChangeEvent(languageKey, 2));
      return fontInfoSet;
    }
    try {
      // The key stays in sInProgress only while fetchFromServers runs. finally removes it and
      // posts code 2, and an exception leaves the result null.
      sInProgress.add(languageKey);
      fontInfoSet = fetchFromServers(context, languageKey);
    } catch (Exception e){
      e.printStackTrace();
    } finally {
      sInProgress.remove(languageKey);
      EventBus.getDefault().post(new LanguageChangeEvent(languageKey, 2));
    }
    return fontInfoSet;
  }

  public static FontInfoSet fetchFromServers(Context context, String languageKey){
    FontInfoSet fontInfoSet = null;

    List<String> fontFiles = new ArrayList<>();
    fontFiles.addAll(LocaleUtil.getFontListForLocale(languageKey));

    // With no candidate URLs, the cached set is returned and code 3 is posted; fetchFontInfo still
    // posts code 2 afterwards.
    if (fontFiles.size() == 0){
      fontInfoSet = FontSetCache.getInstance().getInfoSet(languageKey);
      EventBus.getDefault().post(new LanguageChangeEvent(languageKey, 3));
      return fontInfoSet;
    }
    RemoteConfigLoader fetcher = new RemoteConfigLoader(context);
    // The candidates are sorted before the stored server preference is applied, so that preference
    // indexes into the sorted list.
    Collections.sort(fontFiles, new SourcePriorityComparator(context));

    String origFontUrl = null;
    int urlIndex = SettingsStore.getInstance(IFontApplication.getInstance()).getIntPref(context.getString(R.string.pref_server),
        context.getString(R.string.pref_server_default));
    // A non-default preference n selects fontFiles[n+1] and must be below size-1. With three URLs,
    // n = 1 tries fontFiles[2] first, while n = 2 is out of range and skips this attempt.
    if (urlIndex != Integer.parseInt(context.getString(R.string.pref_server_default))
        && urlIndex < fontFiles.size()-1){
      origFontUrl = fontFiles.get(urlIndex+1);
      try {
        fontInfoSet = fetcher.loadFontInfo(origFontUrl, new HashMap<String, String>());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // If the preferred URL was skipped or gave nothing, the candidates are tried in sorted order
    // until one yields a non-null set. The preferred URL can be tried a second time here.
    if (fontInfoSet == null) {
      for (String fontFileUrl : fontFiles) {
        try {
          fontInfoSet = fetcher.loadFontInfo(fontFileUrl, new HashMap<String, String>());
        } catch (Exception e) {
          e.printStackTrace();
        }
        if (fontInfoSet != null) {
          break;
        }
      }
    }
    // Only a successful load gets a new upTime and is cached, so a failure leaves the cache as it
    // was.
    if (fontInfoSet != null) {
      fontInfoSet.setUpTime(System.currentTimeMillis());
      cacheFontInfo(languageKey, fontInfoSet);
    }
    return fontInfoSet;
  }

  /**
   * Saves the set under its key and puts it in the in-memory cache. For "zh" it also builds one
   * set per locale.
   */
  public static void cacheFontInfo(String languageKey, FontInfoSet infoSet) {
    FontSetCache.saveInfoSet(languageKey, infoSet);
    FontSetCache.getInstance().putInfoSet(languageKey, infoSet);

    if (languageKey.equals("zh")){
      Map<String, FontInfoSet> groupSets = new HashMap<>();
      List<FontInfo> allInfos = infoSet.getInfos();
      for (FontInfo info : allInfos) {
        String locales = info.getLang();
        if (TextUtils.isEmpty(locales)){
          continue;
        }
        // The lang field is comma-separated, so a font with lang "cn,tw" is added to both the "cn"
        // and "tw" sets, and fonts with an empty lang are skipped. The per-locale sets share their
        // FontInfo objects with the "zh" set.
        for (String locale : locales.split(",")){
          FontInfoSet groupSet = groupSets.get(locale);
          if (groupSet == null){
            groupSet = new FontInfoSet();
            // Each derived set takes the "zh" fetch time, so needsRefresh judges it exactly as
            // fresh as the set it came from.
            groupSet.setUpTime(infoSet.getUpTime());
            groupSet.setLocal(locale);
            groupSets.put(locale, groupSet);
          }
          groupSet.getInfos().add(info);
        }
      }
      // Derived sets are saved and put in memory just like the source set. A locale that no font
      // lists keeps whatever set it had before.
      for (Map.Entry<String, FontInfoSet> entry : groupSets.entrySet()){
        String locale = entry.getKey();
        FontInfoSet localeSet = entry.getValue();
        FontSetCache.saveInfoSet(locale, localeSet);
        FontSetCache.getInstance().putInfoSet(locale, localeSet);
      }
    }
  }

  @Override
  public void onAdded() {
  }

  @Override
  protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
  }

  /**
   * Any throwable asks the queue to run the job again, up to the job's retry limit.
   */
  @Override
  protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
    return RetryConstraint.RETRY;
  }
}
