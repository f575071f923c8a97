/*
 * Client-side entry points for downloads. openOrDownload builds the target path and opens the file
 * with DownloadUtils if it already exists. Otherwise it builds a DownInfo flagged paused and
 * resumable and sends it to DownLoadService in a DOWNLOAD_START intent.
 */
package com.lorvatia.download.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorvatia.download.util.DownloadUtils;
import com.lorvatia.download.beans.DownInfo;

import java.io.File;

public class DownloadHelper {
    public static String getDownloadPath(Context context, String url, String fileName) {
        String savePath;
        try {
            // getExternalCacheDir may return null when external storage is unavailable; the
            // resulting exception falls back to internal storage.
            savePath = context.getExternalCacheDir().getAbsolutePath();
        } catch (Exception e) {
            savePath = context.getFilesDir().getAbsolutePath();
        }
        // The URL-based path is always computed first; a non-empty fileName then replaces it,
        // keeping the same directory.
        String filePath = savePath + File.separator + DownloadUtils.getFileNameFromUrl(url);
        if (!TextUtils.isEmpty(fileName)) {
            filePath = savePath + File.separator + fileName;
        }
        return filePath;
    }

    public static void startDownloadService(Context context, DownInfo downInfo) {
        Intent i = new Intent(context, DownLoadService.class);
        i.putExtra("downInfo", downInfo);
        i.setAction("com.lorvatia.download.DOWNLOAD_START");
        context.startService(i);
    }

    public static void downloadFile(Context context, String url, String filePath, String fileName) {
        File file = new File(filePath);
        if (file.exists()) {
            DownloadUtils.openFile(context, filePath);
        } else {
            DownInfo downInfo = new DownInfo(url, filePath);
            // ServiceHandler reads these two flags to decide whether progress, completion and
            // failures are written to the database.
            downInfo.setPaused(true);
            downInfo.setResumable(true);
            if (!TextUtils.isEmpty(fileName)) {
                downInfo.setFileName(fileName);
            }
            startDownloadService(context, downInfo);
        }
    }

    public static void openOrDownload(Context context, String url, String fileName) {
        String filePath = getDownloadPath(context, url, fileName);
        File file = new File(filePath);
        if (file.exists()) {
            DownloadUtils.openFile(context, filePath);
        } else {
            downloadFile(context, url, filePath, fileName);
        }
    }
}
