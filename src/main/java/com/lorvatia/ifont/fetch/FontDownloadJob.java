/*
 * Downloads a font file over HTTP into a local path, keeping at most one request per URL in flight
 * and reporting progress as ThumbStateEvent posts on the event bus. The job's onRun hands off to
 * the static startDownload, which callers can also use directly. A shared synchronized list of
 * in-flight URLs is checked and filled before the request starts. Each callback path removes the
 * URL again and posts a final state: 2 on success, 3 on failure. State 0 is posted when the
 * download begins. A zip file is unzipped and loaded as a typeface before success is reported.
 */
package com.lorvatia.ifont.fetch;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.RetryConstraint;
import com.lorvatia.download.service.HttpClientHolder;
import com.lorvatia.download.util.DownloadUtils;
import com.lorvatia.ifont.core.storage.PathTypefaceLoader;
import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.core.util.MirrorUrls;
import com.lorvatia.ifont.event.ThumbStateEvent;

import de.greenrobot.event.EventBus;
import okio.BufferedSink;
import okio.Okio;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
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

    /**
     * Holds the original (not mirror-resolved) URLs with a request in flight. The callbacks remove
     * each entry when its request finishes.
     */
    private static List<String> downloadingUrls = Collections.synchronizedList(new ArrayList<String>());

    protected FontDownloadJob() {
        super(null);
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() {
        startDownload(context, url, savePath);
    }

    public static void startDownload(final Context context, final String url, final String savePath) {
        // Locking the list makes the contains test and the add one atomic step, so two concurrent
        // callers for the same URL cannot both start a download.
        synchronized (downloadingUrls) {
            if (downloadingUrls.contains(url)) {
                return;
            }
            downloadingUrls.add(url);
        }

        EventBus.getDefault().post(new ThumbStateEvent(url, 0));
        // Only the HTTP request uses the mirror URL. The dedupe key and every posted event keep
        // the original url, so listeners can match events to what they asked for.
        String requestUrl = MirrorUrls.resolveMirror(url);
        final File file = new File(savePath);
        // Creates the parent directories first, because Okio.sink cannot create a file in a
        // missing directory.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Request request = new Request.Builder().url(requestUrl).build();
        HttpClientHolder.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downloadingUrls.remove(url);
                EventBus.getDefault().post(new ThumbStateEvent(url, 3));
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = false;
                BufferedSink sink = null;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response.code());
                    }
                    // Reads the whole body into memory and writes it in one go. Nulling sink after
                    // a successful close keeps the finally block from closing it a second time.
                    sink = Okio.buffer(Okio.sink(file));
                    sink.write(response.body().bytes());
                    sink.close();
                    sink = null;
                    // An exception while unzipping or loading the typeface also reaches the catch,
                    // so the state posted is 3 even though the file was written.
                    if (DownloadUtils.getFileExtension(savePath).equals("zip")) {
                        PathTypefaceLoader.getInstance().getTypeface(CommonUtil.unzipPrev(url, savePath), false);
                    }
                    ok = true;
                } catch (Exception e) {
                    // the finally block still reports the end of the download
                } finally {
                    if (sink != null) {
                        try {
                            sink.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // The URL is removed before the final state is posted, so a listener that
                    // reacts to state 3 by retrying is not blocked by the dedupe check.
                    downloadingUrls.remove(url);
                    EventBus.getDefault().post(new ThumbStateEvent(url, ok ? 2 : 3));
                }
            }
        });
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Every throwable from onRun asks the job queue to run the job again. No run-count limit
        // is applied here.
        return RetryConstraint.RETRY;
    }

}
