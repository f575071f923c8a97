/*
 * Fetches a per-package app configuration from the server as JSON, parses it with Gson into an
 * AppInfoSet and saves it locally with a fetch time. enqueueFetch uses isStale to decide whether
 * to queue a job, and the job's onRun calls fetchAppInfo. While its request runs, fetchAppInfo
 * keeps the package in the shared sInProgress list, so isStale reports false for that package.
 * fetchAppInfo can also be called directly and returns whatever the local store holds after the
 * attempt.
 */
package com.lorvatia.ifont.fetch;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.google.gson.Gson;
import com.lorvatia.download.service.HttpClientHolder;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.AppInfoSet;
import com.lorvatia.ifont.event.AppInfoEvent;
import com.lorvatia.ifont.jni.JniConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import de.greenrobot.event.EventBus;
import okhttp3.Request;

public class FetchAppInfoJob extends Job {

  /**
   * Each constructor call takes the next value, so the counter holds the serial of the most
   * recently created job of this class, whatever its package name.
   */
  private static final AtomicInteger sInstanceCounter =  new AtomicInteger(0);

  private final int serial;
  private Context context;
  private String packageName;

  /**
   * Overlapping fetches of one package add it twice, and each fetch removes one entry in its
   * finally block.
   */
  private static List<String> sInProgress = Collections.synchronizedList(new ArrayList<String>());

  public FetchAppInfoJob(Context context, String packageName) {
    // All these jobs share one group id, which the job queue uses to run them one at a time.
    super(new Params(RetryDelays.retryCount).groupBy("fetch-appinfo-fc"));
    serial = sInstanceCounter.incrementAndGet();
    this.context = context;
    this.packageName = packageName;
  }

  public static void enqueueFetch(Context context, String packageName, boolean forceRefresh) {
    JobManager jobManager = IFontApplication.getInstance().getJobManager();
    // An empty package name or forceRefresh skips the staleness check and queues a job.
    if (TextUtils.isEmpty(packageName)
        || isStale(context, packageName)
        || forceRefresh) {
      jobManager.addJobInBackground(new FetchAppInfoJob(context, packageName));
    }
  }

  /**
   * A package is stale when it has no local copy, a zero fetch time, or a fetch time over an hour
   * old: fetched 90 minutes ago gives 5,400,000 ms, above 3,600,000, so it is stale. A package
   * being fetched right now is never stale, so calls made during a fetch queue nothing.
   */
  public static boolean isStale(Context context, String packageName) {
    AppInfoSet appInfoSet = AppInfoSet.loadFromLocal(packageName);
    if (sInProgress.contains(packageName)){
      return false;
    }
    if (appInfoSet == null
        || appInfoSet.getUpTime() == 0
        || System.currentTimeMillis() - appInfoSet.getUpTime() > 60 * 60 * 1000){
      return true;
    }
    return false;
  }

  /**
   * A later FetchAppInfoJob for any package raises the counter past this job's serial, and this
   * job then returns without fetching.
   */
  @Override
  public void onRun() {
    // 只有最新创建的任务才执行
    if (serial != sInstanceCounter.get()) {
      return;
    }
    fetchAppInfo(context, packageName);
  }

  public static AppInfoSet fetchAppInfo(Context context, String packageName) {
    AppInfoSet appInfoSet  = null;
    // Code 0 is posted before the request and code 2 in finally, so listeners get the closing
    // event whether the fetch worked or not.
    EventBus.getDefault().post(new AppInfoEvent(packageName, 0));
    sInProgress.add(packageName);
    try {
      String url = buildConfigUrl(packageName);
      Request request = new Request.Builder().url(url).build();
      // The HTTP call runs synchronously on the calling thread, and an exception here or in
      // parsing skips the save and ends in the empty catch.
      String inputstr = HttpClientHolder.getClient().newCall(request).execute().body().string();
      appInfoSet = new Gson().fromJson(inputstr, AppInfoSet.class);
      if (appInfoSet != null){
        // isStale compares this fetch time against its one-hour limit.
        appInfoSet.setUpTime(System.currentTimeMillis());
      }
      AppInfoSet.saveToLocal(packageName, appInfoSet);
    } catch (Exception e){
      // 失败时返回本地保存的数据
    } finally {
      sInProgress.remove(packageName);
      EventBus.getDefault().post(new AppInfoEvent(packageName, 2));
    }
    // The result is read back from the local store rather than taken from the parsed object, so it
    // matches what a later loadFromLocal returns.
    return AppInfoSet.loadFromLocal(packageName);
  }

  public static String buildConfigUrl(String packageName) {
    // The server prefix becomes part of the format string, and %s takes the package name:
    // "com.example.app" gives
    // .../config/app_com.example.app.xml?responseContentDisposition=attachment.
    return String.format(JniConstants.getServer() + "/json-api/v1/configbucket/config/app_%s.xml?responseContentDisposition=attachment", packageName);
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
