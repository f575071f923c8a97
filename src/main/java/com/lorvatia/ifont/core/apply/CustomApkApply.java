/*
 * Turns a font into an installable package and applies it. applyOrInstall looks up the package
 * derived from the font name: version 2 or later is opened through the theme chooser, and
 * otherwise showInstalledDialog asks for confirmation. Confirming leads to
 * buildAndInstallApk(true), which builds the archive off the main thread and then calls
 * applyCustomApk to remove an enabled older package and install the new one. applyFontPackage
 * instead offers buildAndInstallApk(false), which also downloads to getApkPath and ends in a
 * share-or-install dialog. progressDialog is shared by the show and dismiss helpers across that
 * background hop.
 */
package com.lorvatia.ifont.core.apply;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.arasthel.asyncjob.AsyncJob;
import com.lorvatia.download.util.DownloadFiles;
import com.lorvatia.ifont.App;
import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.AppPaths;
import com.lorvatia.ifont.core.apk.ApkInstaller;
import com.lorvatia.ifont.core.install.ThemeArchiveBuilder;
import com.lorvatia.ifont.core.install.ThemePackager;
import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.core.util.FontUtils;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.preference.SettingsStore;
import com.lorvatia.ifont.util.AppLog;
import com.lorvatia.ifont.util.MarketLauncher;

public class CustomApkApply extends BaseApply {

    /**
     * Created lazily by showLoadingDialog and set back to null once dismissed, so this object
     * holds at most one loading dialog at a time.
     */
    private ProgressDialog progressDialog;

    public CustomApkApply(FragmentActivity activity, TypefaceFont font) {
        super(activity, font);
    }

    @Override
    public String getSuffix() {
        return "";
    }

    @Override
    public void skipApply(boolean applyFallback) {
    }

    @Override
    public void applyHolo(boolean applyBefore) {
        FontUtils.openCyanogenThemes(activity, "holo");
    }

    @Override
    public void applyOrInstall(boolean applyBefore) {
        String apkName = getCustomPackageName();

        PackageInfo pi = FontUtils.getInstalledPackageInfo(activity, apkName);

        // A package older than version code 2 counts as missing: versionCode 1 goes to the install
        // prompt just like an absent package (pi null).
        if (pi != null && pi.versionCode >= 2) {
            checkInstalledAndToast(activity);
        } else {
            showInstallPrompt();
        }
    }

    private void showInstallPrompt() {
        if (font.getType() == 1 && !font.isInstalled()) {
            showInstalledDialog();
        } else {
            showInstalledDialog();
        }
    }

    /**
     * Uses ThemePackager.derivePackageName, while applyCustomApk uses
     * ThemePackager.resolvePackageName; both take only the font name.
     */
    private String getCustomPackageName() {
        return ThemePackager.derivePackageName(font.getName());
    }

    @Override
    public boolean isDownloadRequired() {
        return false;
    }

    public void buildAndInstallApk(final boolean isCustom) {
        showLoadingDialog();

        // Building and downloading run on a background thread, and the outcome is handed back to
        // the main thread because the dialogs below touch views.
        AsyncJob.doInBackground(new AsyncJob.OnBackgroundJob() {
            @Override
            public void doOnBackground() {
                // Short-circuit order matters: a failed archive build skips the download, and
                // isCustom true skips it entirely. Example: isCustom false, build true, download
                // false gives result false, and the result dialog still appears.
                final boolean result = ThemeArchiveBuilder.build(activity, font)
                        && (isCustom || DownloadFiles.downloadFile(AppPaths.customApkPath, getApkPath()));

                AsyncJob.doOnMainThread(new AsyncJob.OnMainThreadJob() {
                    @Override
                    public void doInUIThread() {
                        dismissLoadingDialog();
                        if (isCustom) {
                            // A failed custom build only dismisses the loading dialog; no message
                            // is shown.
                            if (result) applyCustomApk();
                        } else {
                            showCreatedApkDialog(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Counts the apply before the permission check, so the count rises even when only the
     * unknown-sources dialog appears. An enabled package with the resolved name is uninstalled
     * first; if that fails, the user is asked to uninstall it and installation stops.
     */
    public void applyCustomApk() {
        // 增加应用次数
        SettingsStore.getInstance(App.getInstance()).incrementApplyCount();

        if (!FontUtils.canInstallUnknownApps(activity)) {
            showUnknownSourcesDialog();
        } else {
            String packageName = ThemePackager.resolvePackageName(font.getName());
            if (FontUtils.isPackageEnabled(activity, packageName)) {
                new ApkInstaller(activity);
                if (!ApkInstaller.tryUninstall(activity, packageName)) {
                    showUninstallDialog(packageName);
                    return;
                }
            }

            // installPackage returning false also ends in the uninstall dialog; on success
            // FontUtils.installApk is given the same customApkPath.
            if (!ApkInstaller.installPackage(activity, AppPaths.customApkPath, packageName)) {
                showUninstallDialog(packageName);
            } else {
                FontUtils.installApk(activity, 1, AppPaths.customApkPath);
            }
        }
    }

    /**
     * For a font named Foo this gives Foo(iFont).apk, and getApkPath places it at ifontApkDir +
     * "/Foo(iFont).apk". buildAndInstallApk downloads there, and the result dialog shares or
     * installs from there.
     */
    public String getApkFileName() {
        return font.getName() + "(iFont).apk";
    }

    public String getApkPath() {
        return AppPaths.ifontApkDir + "/" + getApkFileName();
    }

    public void applyFontPackage() {
        boolean isInstalled = App.getInstance().isCustomFontEnabled();
        boolean fontInstalled = App.getInstance().isFontInstalled();
        MarketLauncher.isGooglePlayInstalled(activity);

        boolean richPackage = MarketLauncher.isFullGoogleBuild(activity);

        // A font counts as having a package when it carries a non-empty package name or the app
        // reports a font installed. The donate dialog appears only when that is false while custom
        // fonts are enabled and richPackage is true; every other combination offers to create the
        // package.
        boolean hasPackageName = !TextUtils.isEmpty(font.getFontPackageName()) || fontInstalled;

        if (!hasPackageName && isInstalled && richPackage) {
            DialogBuilder.showDonate(activity, fragmentManager);
        } else {
            showCreateApkDialog();
        }
    }

    public void showCreateApkDialog() {
        String apkName = getApkFileName();
        String content = activity.getString(R.string.msg_show_display_created_apk, "ifont_apk", apkName);

        DialogBuilder builder = DialogBuilder.create(activity)
                .setTitle(activity.getString(R.string.confirm_apply_title))
                .setContent(content);
        builder.setPositiveListener(new DialogBuilder.PositiveListener() {
            @Override
            public void onPositive(int which) {
                buildAndInstallApk(false);
            }
        });

        builder.showDialog(fragmentManager, "createFlipFontCustomApk");
    }

    public void showCreatedApkDialog(final boolean result) {
        final String apkName = getApkFileName();
        String content = activity.getString(R.string.confirm_create_apk_message, "ifont_apk", apkName);

        DialogBuilder builder = DialogBuilder.create(activity)
                .setTitle(activity.getString(R.string.confirm_apply_title))
                .setContent(content);

        // The positive button is relabelled to share. It sends a message with the file name and a
        // store link built from this app's package name, together with the file at getApkPath.
        builder.setPositiveRes(R.string.share);
        builder.setPositiveListener(new DialogBuilder.PositiveListener() {
            @Override
            public void onPositive(int which) {
                String message = activity.getString(R.string.share_app_content, apkName) + " "
                        + AppPaths.playStoreUrl(activity.getPackageName());
                String filePath = getApkPath();
                CommonUtil.showShareIntent(activity, message, filePath);
            }
        });

        // The neutral button, made visible below, installs the file at getApkPath rather than
        // customApkPath.
        builder.setNeutralRes(R.string.install_app);
        builder.setNeutralListener(new DialogBuilder.NeutralListener() {
            @Override
            public void onNeutral(int which) {
                String filePath = getApkPath();
                FontUtils.installApk(activity, 1, filePath);
            }
        });

        builder.setNeutralVisible(true);
        builder.showDialog(fragmentManager, "showFlipFontCustomApkResult");
    }

    public void showInstalledDialog() {
        String content = activity.getString(R.string.msg_show_display_custom_installed_apk);
        DialogBuilder builder = DialogBuilder.create(activity)
                .setTitle(activity.getString(R.string.confirm_apply_title))
                .setContent(content);
        builder.setPositiveListener(new DialogBuilder.PositiveListener() {
            @Override
            public void onPositive(int which) {
                // Permission is checked on tap rather than when the dialog opens, so a user who
                // granted it meanwhile goes straight to the build.
                if (!FontUtils.canInstallUnknownApps(activity)) {
                    showUnknownSourcesDialog();
                } else {
                    buildAndInstallApk(true);
                }
            }
        });
        builder.showDialog(fragmentManager, "showFlipFontCustomInstall");
    }

    public void showUninstallDialog(final String packageName) {
        String content = activity.getString(R.string.msg_show_font_uninstalled);
        DialogBuilder builder = DialogBuilder.create(activity)
                .setTitle(activity.getString(R.string.confirm_apply_title))
                .setContent(content);
        builder.setPositiveListener(new DialogBuilder.PositiveListener() {
            @Override
            public void onPositive(int which) {
                FontUtils.uninstallPackage(activity, packageName);
            }
        });
        builder.showDialog(fragmentManager, "showUnInstall");
    }

    /**
     * Opens the theme chooser for the derived package and shows a long toast on a true result, or
     * the failure dialog on false. The parameter shadows the activity field, so callers may pass
     * another activity.
     */
    public void checkInstalledAndToast(FragmentActivity activity) {
        String apkName = getCustomPackageName();

        boolean opened = FontUtils.openCyanogenThemes(activity, apkName);
        if (opened) {
            Toast.makeText(activity, activity.getString(R.string.msg_show_display_installed_apk), Toast.LENGTH_LONG).show();
        } else {
            showFailedDialog(activity);
        }
    }

    /**
     * Static so it can be called without an instance. It takes the fragment manager from the
     * passed activity and hides the negative button, leaving only confirmation.
     */
    public static void showFailedDialog(FragmentActivity activity) {
        DialogBuilder builder = DialogBuilder.create(activity)
                .setTitle(activity.getString(android.R.string.dialog_alert_title))
                .setContent(activity.getString(R.string.msg_show_display_flipfont_failed));

        builder.setNegativeVisible(false);
        builder.showDialog(activity.getSupportFragmentManager(), "displayFailed");
    }

    private void showUnknownSourcesDialog() {
        DialogBuilder builder = DialogBuilder.create(activity)
                .setTitle(activity.getString(android.R.string.dialog_alert_title))
                .setContent(activity.getString(R.string.install_unknown_applications));

        // Positive starts the install of customApkPath; negative, labelled open_unknown, opens the
        // security settings.
        builder.setPositiveListener(new DialogBuilder.PositiveListener() {
            @Override
            public void onPositive(int which) {
                FontUtils.installApk(activity, 1, AppPaths.customApkPath);
            }
        });
        builder.setNegativeListener(new DialogBuilder.NegativeListener() {
            @Override
            public void onNegative(int which) {
                FontUtils.openSecuritySettings(activity);
            }
        });

        builder.setPositiveRes(android.R.string.ok);
        builder.setNegativeRes(R.string.open_unknown);
        builder.showDialog(fragmentManager, "appSetting");
    }

    private void showLoadingDialog() {
        // Built once and reused until dismissed. It is not cancellable, so the user cannot close
        // it while the background job runs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getString(R.string.confirm_loading_message));
            progressDialog.setCancelable(false);
        }

        // An exception from show is swallowed, so the background job proceeds without a visible
        // dialog.
        try {
            progressDialog.show();
        } catch (Exception e) {
            //Ignore.
        }
    }

    private void dismissLoadingDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                // Clearing the field makes the next showLoadingDialog build a new dialog instead
                // of reusing a dismissed one.
                progressDialog = null;
            }
        } catch (Exception e) {
            AppLog.logError("", "dismissDialog exception");
        }
    }

}
