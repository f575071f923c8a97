package com.lorvatia.download.service;

import android.os.IInterface;
import android.os.RemoteException;

import com.lorvatia.download.beans.DownInfo;

public interface IRemoteService extends IInterface {
    /**
     * 添加下载
     *
     * @param downInfo 下载信息
     * @param callback 回调
     * @return 添加是否成功
     */
    boolean startDownload(DownInfo downInfo, IDownloadCallback callback)
            throws RemoteException;

    /**
     * 暂停下载
     *
     * @param url url
     * @return 是否成功
     */
    boolean stopDownload(String url) throws RemoteException;

    /**
     * 注册监听
     *
     * @param callback 回调
     */
    void registerListener(RemoteServiceCallback callback)
            throws RemoteException;

    /**
     * 取消监听
     *
     * @param callback 回调
     */
    void unregisterListener(RemoteServiceCallback callback)
            throws RemoteException;

    /**
     * 设置回调接口,更新界面显示
     *
     * @param url      url
     * @param callback 回调
     */
    void attachCallback(String url, IDownloadCallback callback)
            throws RemoteException;

    /**
     * 得到下载信息
     *
     * @param key 唯一表示
     * @return 下载信息
     */
    DownInfo getDownInfo(String key) throws RemoteException;
}
