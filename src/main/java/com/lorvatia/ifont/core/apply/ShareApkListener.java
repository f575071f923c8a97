/*
 * Share callback for the created-APK dialog. It joins share_app_content (filled with the APK file
 * name) to the Google Play URL for this app's own package. It then passes that text and the
 * owner's getApkPath to CommonUtil.showShareIntent.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.ActionCallback;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.lib.R;

class ShareApkListener implements ActionCallback {
    final String apkName;
    final FlipFontCustomApkAction owner;

    ShareApkListener(final FlipFontCustomApkAction owner, final String apkName) {
        this.owner = owner;
        this.apkName = apkName;
    }

    @Override
    public void onAction(final int index) {
        String content = owner.activity.getString(R.string.share_app_content, apkName) + " "
                + FontPaths.getGooglePlayUrl(owner.activity.getPackageName());
        String apkPath = owner.getApkPath();
        CommonUtil.showShareIntent(owner.activity, content, apkPath);
    }
}
