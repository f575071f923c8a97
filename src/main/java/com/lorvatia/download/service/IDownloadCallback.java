/*
 * Binder interface for per-download callbacks, with one method for a completed download and one
 * for an interrupted one, each given its DownInfo.
 */
package com.lorvatia.download.service;

import android.os.IInterface;
import android.os.RemoteException;

import com.lorvatia.download.beans.DownInfo;

public interface IDownloadCallback extends IInterface {
    /**
     * 下载完成
     *
     * @param downInfo 下载信息
     */
    void onDownloadCompleted(DownInfo downInfo) throws RemoteException;

    /**
     * 下载中断
     *
     * @param downInfo 下载信息
     */
    void onDownloadInterrupted(DownInfo downInfo) throws RemoteException;
}
