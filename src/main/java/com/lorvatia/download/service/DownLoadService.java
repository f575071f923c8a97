/*
 * Runs downloads inside an Android service, keyed by URL. Requests arrive as start or stop intents
 * or through the binder. addDownload records a DownloadTask in tasks and urlToPath, then posts
 * message 1 to ServiceHandler, which runs on the thread that created the service. submitTask runs
 * a task's work on a five-thread pool. The binder and the handler share both maps, and the handler
 * removes finished entries under downloadLock. stopIfIdle stops the service once it has no
 * listeners and no tasks.
 */
package com.lorvatia.download.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.text.TextUtils;

import com.lorvatia.download.util.DownloadDatabase;
import com.lorvatia.download.beans.DownInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 说明：下载服务
 */
public class DownLoadService extends Service {
    /**
     * Cross-process listeners; every broadcast over them must pair beginBroadcast with
     * finishBroadcast.
     */
    final RemoteCallbackList<RemoteServiceCallback> listeners = new RemoteCallbackList<>();

    DownloadDatabase database;// 数据库

    /**
     * Guards paired updates of tasks and urlToPath so both maps change together.
     */
    static final Object downloadLock = new Object();

    /**
     * 下载任务列表
     */
    /*package*/ Map<String, DownloadTask> tasks = new HashMap<>();
    /*package*/ Map<String, String> urlToPath = new HashMap<>();
    /*package*/ int taskCount = 0;
    /**
     * At most five downloads run at once; further submissions wait in the pool's queue.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(5);

    private final RemoteServiceStub binder = new RemoteServiceBinder(this);

    final Handler handler = new ServiceHandler(this);

    void submitTask(DownloadTask task) {
        DownloadRunnable run = new DownloadRunnable(this, task);
        Future future = executor.submit(run);
        task.setFuture(future);
    }

    // 添加下载任务
    boolean addDownload(DownInfo downInfo) {
        String url = downInfo.getUrl();
        if (!TextUtils.isEmpty(url)) {
            DownloadTask task = tasks.get(url);
            if (task == null) {
                // Only a URL without a task gets a new one. A repeated URL reuses the existing
                // task but still posts message 1 below.
                task = new DownloadTask(downInfo, this, handler, downInfo.isPaused());
                synchronized (downloadLock) {
                    tasks.put(url, task);
                    urlToPath.put(downInfo.getLocalPath(), downInfo.getUrl());
                }
            }
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = downInfo;
            handler.sendMessage(msg);
            return true;
        } else {
            return false;
        }
    }

    // 暂停下载
    boolean cancelDownload(String url) {
        if (!TextUtils.isEmpty(url)) {
            DownloadTask task = tasks.get(url);
            if (task != null) {
                task.pause();
                return true;
            }
        }
        return false;
    }


    final void stopIfIdle() {
        int count = 0;
        try {
            count = listeners.beginBroadcast();
            listeners.finishBroadcast();
        } catch (Exception e) {
        }
        // beginBroadcast returns the registered listener count. If it throws, count stays 0 and
        // only the task map decides.
        if ((listeners == null || count == 0)
                && (tasks == null || tasks.size() == 0)) {
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        database = new DownloadDatabase(this);
    }

    @Override
    public void onDestroy() {
        listeners.kill();
        executor.shutdownNow();
        handler.removeMessages(1);
        handler.removeMessages(2);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equals("com.lorvatia.download.DOWNLOAD_START")) {
                    DownInfo downInfo = intent.getParcelableExtra("downInfo");
                    if (downInfo != null) {
                        addDownload(downInfo);
                    }
                } else if (action.equals("com.lorvatia.download.DOWNLOAD_STOP")) {
                    String url = intent.getStringExtra("url");
                    cancelDownload(url);
                }
            }
        }
        // START_STICKY lets the system restart the service after it is killed, possibly with a
        // null intent, which the check above allows for.
        return START_STICKY;
    }
}
