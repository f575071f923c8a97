/*
 * Positive-button callback of the share dialog that builds text from the APK name plus the Google
 * Play link for this app's package, then shares the file at getApkPath.
 */
package com.lorvatia.ifont.core.apply;

import com.lorvatia.ifont.ActionCallback;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.lib.R;

class ShareApkListener2 implements ActionCallback {

    final FontApplier2 owner;
    /**
     * Captured when the dialog is built, while the file path is derived again from the font at
     * click time.
     */
    final String apkName;

    ShareApkListener2(FontApplier2 owner, String apkName) {
        this.owner = owner;
        this.apkName = apkName;
    }

    @Override
    public void onAction(int which) {
        String shareText = owner.activity.getString(R.string.share_app_content, apkName);
        shareText += " " + FontPaths.getGooglePlayUrl(owner.activity.getPackageName());
        String customApkPath = owner.getApkPath();
        CommonUtil.showShareIntent(owner.activity, shareText, customApkPath);
    }
}
