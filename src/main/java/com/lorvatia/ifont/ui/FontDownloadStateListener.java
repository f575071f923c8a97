/*
 * Passes download service progress to the preview activity. It compares each event's local path
 * with the current font's file, preview-zip and thumbnail paths and ignores events for any other
 * file.
 */
package com.lorvatia.ifont.ui;

import com.lorvatia.download.beans.DownInfo;
import com.lorvatia.download.service.RemoteServiceCallbackStub;
import com.lorvatia.download.utils.NetworkChecker;

final class FontDownloadStateListener extends RemoteServiceCallbackStub {

    final FontPViewTabActivity activity;

    FontDownloadStateListener(FontPViewTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStarted(DownInfo info) {
        String url = info.url;
        String localPath = info.localPath;
        // A start of the font file also checks the network before the buttons are redrawn.
        if (localPath.equals(this.activity.fontInfo.getFilePath())) {
            NetworkChecker.checkNetwork(activity);
            activity.updateButtons();
        }
    }

    @Override
    public final void onPaused(DownInfo info) {
        String url = info.url;
        String localPath = info.localPath;
        if (localPath.equals(this.activity.fontInfo.getFilePath())) {
            activity.updateButtons();
        }
    }

    @Override
    public final void onFinished(DownInfo info) {
        String url = info.url;
        String localPath = info.localPath;

        // Buttons are updated before applyFont below, so they already show the finished state.
        if (localPath.equals(this.activity.fontInfo.getFilePath())) { // font
            activity.updateButtons();
        }

        if (localPath.equals(this.activity.fontInfo.getPrevPathZip())
                || localPath.equals(this.activity.fontInfo.getThumbPath())) {
            // Runs when either the preview zip or the thumbnail finishes.
            activity.setPViewBackground();
        }

        if (localPath.equals(this.activity.fontInfo.getFilePath())) {
            // Only the font file itself triggers applying the font.
            activity.applyFont();
        }
    }

    @Override
    public final void onError(DownInfo info) {
        String url = info.url;
        String localPath = info.localPath;

        // Same path checks as onFinished, but a failed font download never applies the font.
        if (localPath.equals(this.activity.fontInfo.getFilePath())) { // font
            activity.updateButtons();
        }

        if (localPath.equals(this.activity.fontInfo.getPrevPathZip())
                || localPath.equals(this.activity.fontInfo.getThumbPath())) {
            activity.setPViewBackground();
        }
    }

    @Override
    public final void onProgress(DownInfo info) {
        String url = info.url;
        String localPath = info.localPath;
        if (localPath.equals(this.activity.fontInfo.getFilePath())) {
            activity.updateButtons();
        }
    }
}
