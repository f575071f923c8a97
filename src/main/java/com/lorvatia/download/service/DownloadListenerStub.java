/*
 * Binder side of IDownloadCallback, the per-download callback handed to the service in
 * IRemoteService.startDownload; the service runs in the app's own process and calls it directly.
 */
package com.lorvatia.download.service;

import android.os.Binder;
import android.os.IBinder;

public abstract class DownloadListenerStub extends Binder implements IDownloadCallback {
    private static final String DESCRIPTOR = "com.lorvatia.download.service.IDownloadListener";

    public DownloadListenerStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
