/*
 * Pool-thread job whose run only calls startThreads on the DownloadTask it was built with.
 */
package com.lorvatia.download.service;

class DownloadRunnable implements Runnable {
    final DownLoadService service;
    final DownloadTask task;

    DownloadRunnable(DownLoadService service, DownloadTask task) {
        this.service = service;
        this.task = task;
    }

    @Override
    public void run() {
        task.startThreads();
    }
}
