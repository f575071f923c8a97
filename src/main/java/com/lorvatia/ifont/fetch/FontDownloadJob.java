package com.lorvatia.ifont.fetch;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.RetryConstraint;
import com.lorvatia.download.service.HttpClientHolder;
import com.lorvatia.download.util.DownloadFiles;
import com.lorvatia.ifont.core.cache.FileTypefaceLoader;
import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.core.util.UrlUtils;
import com.lorvatia.ifont.event.ThumbStateEvent;

import a.a.b.c_2;
import e.d_2;
import e.l;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class FontDownloadJob extends Job {

    private static final AtomicInteger idCounter = new AtomicInteger(0);

    private Context context;
    private String url;
    private String savePath;

    private static List<String> downloadingUrls = new ArrayList<>();

    protected FontDownloadJob() {
        super(null);
    }

    @Override
    public void f() {
    }

    @Override
    public void g() {
        startDownload(context, url, savePath);
    }

    public static void startDownload(final Context context, final String url, final String savePath) {
        if (downloadingUrls.contains(url)) {
            return;
        }

        c_2.a().d(new ThumbStateEvent(url, 0));
        downloadingUrls.add(url);
        String requestUrl = UrlUtils.getDownloadUrl(url);
        final File file = new File(savePath);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Request request = new Request.Builder().a(requestUrl).a();
        HttpClientHolder.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downloadingUrls.remove(url);
                c_2.a().d(new ThumbStateEvent(url, 3));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    d_2 sink = l.a(l.b(file));
                    sink.a(response.f().d());
                    sink.close();
                    if (DownloadFiles.getExtension(savePath).equals("zip")) {
                        CommonUtil.unzipPrev(url, savePath);
                        FileTypefaceLoader.getInstance().load(savePath, false);
                    }
                } catch (Exception e) {
                    // the finally block still reports the end of the download
                } finally {
                    downloadingUrls.remove(url);
                    c_2.a().d(new ThumbStateEvent(url, 2));
                }
            }
        });
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.a;
    }

}
