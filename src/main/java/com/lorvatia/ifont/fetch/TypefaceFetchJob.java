/*
 * Prepares a font for use as a queued background job. It posts a FontChangeEvent with state 0,
 * copies a type-1 font out of the app's assets, preloads its typefaces, and then posts state 2 as
 * a sticky event so subscribers that register later still receive it. All these jobs share one
 * group, so the job queue runs them one at a time. Priority defaults to RetryDelays.retryCount,
 * and enqueueFetch can raise it to Integer.MAX_VALUE so the job runs ahead of the others.
 */
package com.lorvatia.ifont.fetch;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.storage.TypefaceLoader;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.event.FontChangeEvent;

import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicInteger;

public class TypefaceFetchJob extends Job {

    private static final AtomicInteger idCounter = new AtomicInteger(0);

    /**
     * Each instance takes the next value from the shared counter, so ids start at 1 and are unique
     * within the process.
     */
    private final int jobId = idCounter.incrementAndGet();

    private Context context;
    private TypefaceFont font;

    public TypefaceFetchJob(Context context, TypefaceFont font) {
        this(context, font, RetryDelays.retryCount);
    }

    private TypefaceFetchJob(Context context, TypefaceFont font, int priority) {
        // The fixed group name keeps typeface fetches from running concurrently with each other.
        super(new Params(priority)
                .groupBy("fetch-lode-typeface-fc")
        );
        this.context = context;
        this.font = font;
    }

    public static void enqueueFetch(Context context, TypefaceFont font, boolean highestPriority) {
        // addJobInBackground returns at once; the job is queued off the calling thread.
        IFontApplication.getInstance().getJobManager().addJobInBackground(new TypefaceFetchJob(context, font,
                highestPriority ? Integer.MAX_VALUE : RetryDelays.retryCount));
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() {
        saveTypeface(context, font);
    }

    public static void saveTypeface(final Context context, final TypefaceFont font) {

        EventBus.getDefault().post(new FontChangeEvent(font, 0));

        // Only type 1 fonts are copied from assets before preloading; other types are preloaded
        // from their existing location.
        if (font.getType() == 1) {
            ThemeUtils.copyFontFromAssets(font.getFontPath(), "");
        }

        TypefaceLoader.getInstance().preloadTypefaces(font);

        EventBus.getDefault().postSticky(new FontChangeEvent(font, 2));
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Every throwable from onRun asks the queue to rerun the job.
        return RetryConstraint.RETRY;
    }

}
