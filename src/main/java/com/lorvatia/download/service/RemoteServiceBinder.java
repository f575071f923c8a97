/*
 * Binder implementation that forwards client calls to DownLoadService. Listener registration goes
 * to its RemoteCallbackList, and start and stop go to addDownload and cancelDownload. Lookups read
 * its tasks and urlToPath maps.
 */
package com.lorvatia.download.service;

import android.os.RemoteException;
import android.text.TextUtils;

import com.lorvatia.download.beans.DownInfo;

class RemoteServiceBinder extends RemoteServiceStub {
    final DownLoadService service;

    RemoteServiceBinder(DownLoadService service) {
        this.service = service;
    }

    @Override
    public void registerListener(RemoteServiceCallback cb)
            throws RemoteException {
        if (cb != null) {
            service.listeners.register(cb);
        }
    }


    @Override
    public void attachCallback(String downloadUrl, IDownloadCallback callback)
            throws RemoteException {
        if (!TextUtils.isEmpty(downloadUrl) && null != callback) {
            DownloadTask task = service.tasks.get(downloadUrl);
            if (task != null) {
                task.setCallback(callback);
            }
        }
    }

    @Override
    public boolean startDownload(DownInfo downInfo, IDownloadCallback callback)
            throws RemoteException {
        boolean result = service.addDownload(downInfo);
        if (result) {
            // The callback is attached only after addDownload has put the task in the map, so the
            // lookup in attachCallback can find it.
            attachCallback(downInfo.getUrl(), callback);
        }
        return result;
    }

    @Override
    public boolean stopDownload(String url) throws RemoteException {
        return service.cancelDownload(url);
    }

    @Override
    public DownInfo getDownInfo(String path) throws RemoteException {
        DownloadTask task = null;
        // A key that does not start with http is treated as a local path and mapped back to its
        // URL first. For example, a cache file path resolves through urlToPath to the URL that
        // keys tasks.
        if (!path.startsWith("http")) {
            String url = service.urlToPath.get(path);
            if (url != null) {
                task = service.tasks.get(url);
            }
        } else {
            task = service.tasks.get(path);
        }
        if (task != null) {
            return task.getDownInfo();
        }
        return null;
    }

    @Override
    public void unregisterListener(RemoteServiceCallback cb)
            throws RemoteException {
        if (cb != null) {
            service.listeners.unregister(cb);
        }
        // This runs even when cb is null, so any unregister call can stop an idle service.
        service.stopIfIdle();// 如果没有监听且没有下载任务，停止服务。
    }
}
