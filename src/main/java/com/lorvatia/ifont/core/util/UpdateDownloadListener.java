/*
 * Action callback that updates the app from UpdateInfo. It first asks MarketLauncher to open the
 * app in one of the listed markets. Only when no market package name comes back does it download
 * the update APK directly, named after the app.
 */
package com.lorvatia.ifont.core.util;

import android.text.TextUtils;

import com.lorvatia.download.service.DownloadHelper;
import com.lorvatia.ifont.beans.UpdateInfo;
import com.lorvatia.ifont.ActionCallback;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.util.MarketLauncher;

import java.io.File;

class UpdateDownloadListener implements ActionCallback {

    final UpdateChecker owner;
    final UpdateInfo info;

    UpdateDownloadListener(UpdateChecker updateChecker, UpdateInfo updateInfo1) {
        this.owner = updateChecker;
        info = updateInfo1;
    }

    @Override
    public void onAction(int action) {


        String packagename = MarketLauncher.openBestMarket(owner.activity,
                owner.activity.getPackageName(),
                info.getMarkets());

        // TextUtils.isEmpty treats null and empty alike, so either result falls through to the
        // direct download.
        if (TextUtils.isEmpty(packagename)) {

            String updateFilePath = FontPaths.UPDATE_DIR + File.separator
                    + ThemeUtils.getCacheFileName(info.getUrl());

            DownloadHelper.openOrDownload(owner.activity,
                    info.getUrl(), owner.activity.getString(R.string.app_name) + ".apk");
        }
    }
}
