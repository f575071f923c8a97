/*
 * Queues and runs jobs that download app info for one package and store it locally. enqueueFetch
 * adds a job when the name is empty, when needsFetch reports stale data, or when force is set. b()
 * calls fetchAppInfo, which marks the name in progress and requests the URL from buildAppInfoUrl
 * through HttpHelper with an AppInfoCallback that saves the parsed result. It then reads back
 * whatever is stored locally.
 */
package com.lorvatia.ifont.fontjob;

import android.content.Context;
import android.text.TextUtils;

import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.AppInfoSet;
import com.lorvatia.ifont.model.TextItem;
import com.lorvatia.ifont.util.HttpHelper;
import com.path.android.jobqueue.d_2;
import com.path.android.jobqueue.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class FetchAppInfoJob extends d_2 {
    /**
     * The counter is shared by all instances whatever their package, and a job runs only if no
     * other job was created after it. With jobs 1, 2 and 3 created, only job 3 fetches.
     */
    private static final AtomicInteger jobCounter = new AtomicInteger(0);
    private static List<String> inProgressNames = new ArrayList<String>();
    private final int jobId;
    private Context context;
    private String packageName;

    public FetchAppInfoJob(Context context, String packageName) {
        super(new com.path.android.jobqueue.l(JobConfig.defaultPriority).a("fetch-appinfo-fc"));
        jobId = jobCounter.incrementAndGet();
        this.context = context;
        this.packageName = packageName;
    }

    public static String buildAppInfoUrl(String pname) {
        String url = "http://fonts.example/ad-bucket/config/app_" + pname + ".xml";
        return url;
    }

    public static void enqueueFetch(Context context, String packageName, boolean force) {
        f_2 jobManager = IFontApplication.getInstance().getJobManager();

        if (TextUtils.isEmpty(packageName) || needsFetch(context, packageName) || force) {
            jobManager.a(new FetchAppInfoJob(context, packageName));
        }
    }

    /**
     * 判断是不是需要获取appinfo
     */
    public static boolean needsFetch(Context context, String packageName) {
        AppInfoSet appInfoSet = AppInfoSet.loadFromLocal(packageName);

        // While a fetch for this name is running, this returns false even when the stored data is
        // missing or stale.
        if (!inProgressNames.contains(packageName)) {
            //本地数据不存在或超过一小时未更新，就从服务器读取。
            if (appInfoSet == null || appInfoSet.getUpTime() == 0 || (System.currentTimeMillis() - appInfoSet.getUpTime()) > 600 * 6000) {
                return true;
            }
        }
        return false;
    }

    public static AppInfoSet fetchAppInfo(Context context, String packageName) {
        a.a.b.c_2.a().c(new TextItem(packageName, 0));
        inProgressNames.add(packageName);
        String url = buildAppInfoUrl(packageName);

        HttpHelper.request(1, url, null,
                new AppInfoCallback(packageName));

        // The name is released and status 2 is sent once request returns; the returned set is
        // whatever is stored locally by then.
        inProgressNames.remove(packageName);
        a.a.b.c_2.a().c(new TextItem(packageName, 2));
        AppInfoSet appInfoSet1 = AppInfoSet.loadFromLocal(packageName);
        return appInfoSet1;
    }

    @Override
    public void a() {

    }

    @Override
    protected boolean a(Throwable t) {
        return true;
    }

    @Override
    public void b() {
        //只执行最新创建的任务
        if (jobId != jobCounter.get()) {
            return;
        }
        fetchAppInfo(context, packageName);
    }

    @Override
    protected void c() {

    }
}
