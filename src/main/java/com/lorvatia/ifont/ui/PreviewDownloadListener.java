/*
 * Relays download-service callbacks to the preview activity, reacting only to downloads whose
 * local path matches one of the files of the activity's current fontInfo. Each callback takes the
 * local path from the DownInfo and compares it with the font file path, the preview zip path or
 * the thumbnail path. A font-file match calls postButtonUpdate, and a preview or thumbnail match
 * calls postUiUpdate. The listener keeps no state of its own and reads activity.fontInfo on every
 * callback, so that field must be set before any download is reported.
 */
package com.lorvatia.ifont.ui;

import com.lorvatia.download.beans.DownInfo;
import com.lorvatia.download.service.RemoteServiceCallback.RemoteServiceCallbackStub;
import com.lorvatia.download.util.NetworkChecker;

class PreviewDownloadListener extends RemoteServiceCallbackStub {

    final FontPViewTabActivity activity;

    PreviewDownloadListener(FontPViewTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(DownInfo info) {
        info.getUrl();
        String filePath = info.getLocalPath();

        if (filePath.equals(activity.fontInfo.getFilePath())) {
            int type = NetworkChecker.getNetworkType(activity);
            if (type != 1) {
            }
            activity.postButtonUpdate();
        }

    }

    @Override
    public void onFinish(DownInfo info) {
        info.getUrl();
        String filePath = info.getLocalPath();

        if (filePath.equals(activity.fontInfo.getFilePath())) {
            activity.postButtonUpdate();
        }
    }

    @Override
    public void onProgress(DownInfo info) {
        info.getUrl();
        String filePath = info.getLocalPath();

        if (filePath.equals(activity.fontInfo.getFilePath())) {
            activity.postButtonUpdate();
        }

        // A progress report for either the preview zip or the thumbnail refreshes the preview
        // content rather than the button.
        if (filePath.equals(activity.fontInfo.getPrevPathZip()) || filePath.equals(activity.fontInfo.getThumbPath())) {
            activity.postUiUpdate();
        }

        // Every progress report for the font file reaches both postButtonUpdate above and
        // openInstalledFont here, in that order.
        if (filePath.equals(activity.fontInfo.getFilePath())) {
            activity.openInstalledFont();
        }
    }

    @Override
    public void onPause(DownInfo info) {
        info.getUrl();
        String filePath = info.getLocalPath();

        if (filePath.equals(activity.fontInfo.getFilePath())) {
            activity.postButtonUpdate();
        }

        if (filePath.equals(activity.fontInfo.getPrevPathZip()) || filePath.equals(activity.fontInfo.getThumbPath())) {
            activity.postUiUpdate();
        }
    }

    @Override
    public void onError(DownInfo info) {
        info.getUrl();
        String filePath = info.getLocalPath();

        if (filePath.equals(activity.fontInfo.getFilePath())) {
            activity.postButtonUpdate();
        }
    }
}
