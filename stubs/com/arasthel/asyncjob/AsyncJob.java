/*
 * Stand-in for the AsyncJob library (com.arasthel.asyncjob), which no registry serves: the members
 * the app calls. Background work runs on a new thread, results and UI work on the main looper.
 */
package com.arasthel.asyncjob;

import android.os.Handler;
import android.os.Looper;

public class AsyncJob<JobResult> {

    public interface OnBackgroundJob {
        void doOnBackground();
    }

    public interface OnMainThreadJob {
        void doInUIThread();
    }

    public interface AsyncAction<ActionResult> {
        ActionResult doAsync();
    }

    public interface AsyncResultAction<ActionResult> {
        void onResult(ActionResult result);
    }

    private AsyncAction<JobResult> action;
    private AsyncResultAction<JobResult> resultAction;

    public static void doInBackground(final OnBackgroundJob job) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                job.doOnBackground();
            }
        }).start();
    }

    public static void doOnMainThread(final OnMainThreadJob job) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                job.doInUIThread();
            }
        });
    }

    public void start() {
        doInBackground(new OnBackgroundJob() {
            @Override
            public void doOnBackground() {
                final JobResult result = action.doAsync();
                if (resultAction != null) {
                    doOnMainThread(new OnMainThreadJob() {
                        @Override
                        public void doInUIThread() {
                            resultAction.onResult(result);
                        }
                    });
                }
            }
        });
    }

    public static class AsyncJobBuilder<JobResult> {
        private final AsyncJob<JobResult> job = new AsyncJob<>();

        public AsyncJobBuilder<JobResult> doInBackground(AsyncAction<JobResult> action) {
            job.action = action;
            return this;
        }

        public AsyncJobBuilder<JobResult> doWhenFinished(AsyncResultAction<JobResult> resultAction) {
            job.resultAction = resultAction;
            return this;
        }

        public AsyncJob<JobResult> create() {
            return job;
        }
    }
}
