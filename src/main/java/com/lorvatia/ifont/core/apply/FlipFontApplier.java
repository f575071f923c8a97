package com.lorvatia.ifont.core.apply;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.arasthel.asyncjob.AsyncJob;
import com.lorvatia.download.util.DownloadFiles;
import com.lorvatia.ifont.App;
import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.beans.TypefaceFile;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.AppPaths;
import com.lorvatia.ifont.core.FontInstaller;
import com.lorvatia.ifont.core.FontTypeDetector;
import com.lorvatia.ifont.core.apk.ApkInstaller;
import com.lorvatia.ifont.core.install.FontApkBuilder;
import com.lorvatia.ifont.core.install.ThemePackager;
import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.core.util.FontUtils;
import com.lorvatia.ifont.core.util.RomInfo;
import com.lorvatia.ifont.core.util.RootHelper;
import com.lorvatia.ifont.jni.JniConstants;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.preference.SettingsStore;
import com.lorvatia.ifont.util.AppLog;
import com.lorvatia.ifont.util.DeviceCheck;
import com.lorvatia.ifont.util.MarketLauncher;
import com.lorvatia.ifont.util.ShellExecutor;
import com.lorvatia.ifont.systemapi.SystemHelper;

import java.io.File;
import java.io.IOException;
import java.util.Random;

public class FlipFontApplier extends BaseApply {

    public String getFontName() {
        String fontName = SystemHelper.getSystemPropertyValue(getFontNameFromJni());
        if (TextUtils.isEmpty(fontName) || fontName.equals("empty")) {
            try {
                fontName = DownloadFiles.readTextFile(getSystemFontPath());
                if (!TextUtils.isEmpty(fontName)) {
                    fontName = fontName.trim();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return fontName.split("#")[0].trim();
    }

    public String getFontNameFromJni() {
        return JniConstants.getFontNameNative();
    }

    public String getFontDirectory() {
        return JniConstants.getFontDirNative();
    }

    public String getSystemFontName() {
        return JniConstants.getSystemFontNameNative();
    }

    public String getSystemFontPath() {
        return JniConstants.getSystemFontPathNative();
    }

    public String getTargetFontPath() {
        return getFontDirectory() + File.separator + font.getTypefaceFilename();
    }

    private ProgressDialog progressDialog;

    public FlipFontApplier(FragmentActivity activity, TypefaceFont font) {
        super(activity, font);
    }

    @Override
    public void restartUiAfterApply(boolean isRoot) {
        if (com.stericson.roottools.a_2.c()) {
            restartSystemUi(activity);
        } else {
            RootHelper.showRootWarning(activity);
        }
    }

    @Override
    public boolean isFontSupported() {
        int version = FontTypeDetector.detectType();
        return version != 4;
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public void uninstallOrRestore(boolean isRoot) {
        if (isRoot) {
            showRestoreDialog();
        } else {
            showFlipFontInstalled(activity);
        }
    }

    @Override
    public void applyFontOrDialog(boolean isRoot) {
        getFontDirectory();
        if (isRoot) {
            applyFontNow();
        } else {
            //need dialog apk
            if (font.getType() == TypefaceFont.FONTTYPE_LOCALAPK) {
                if (DeviceCheck.isFlipFontDevice()) {
                    applyInstalledFont();
                } else {
                    showInstallDialog(true);
                }
            } else {
                boolean isDonateEnabled = App.getInstance().isDonateEnabled();
                boolean isDonated = App.getInstance().isDonated();
                boolean isGpInstalled = MarketLauncher.isGooglePlayInstalled(activity);
                boolean isFullBuild = MarketLauncher.isFullGoogleBuild(activity);
                boolean canUninstall = !TextUtils.isEmpty(font.getFontPackageName());

                if (isDonated || canUninstall) {
                    applyInstalledFont();
                } else if (isDonateEnabled && isFullBuild) {
                    DialogBuilder.showDonate(activity, fragmentManager);
                } else {
                    applyInstalledFont();
                }
            }
        }
    }

    public int copyFontFiles() {
        try {
            int result = -1;
            try {
                FontInstaller.deleteFile(getFontDirectory() + "/*");
                String destFontPath = getTargetFontPath();
                int type = font.getType();
                for (TypefaceFile typefaceFile : font.getSansFonts()) {
                    String dest = destFontPath + File.separator + typefaceFile.getDroidName();
                    if (font.getType() == TypefaceFont.FONTTYPE_FONT_FOLDER) {
                        String orig = font.getFontPath() + File.separator + typefaceFile.getFileName();
                        result = FontInstaller.installFileTo(orig, dest);
                    } else if (type == TypefaceFont.FONTTYPE_LOCALAPK) {
                        String typefaceFilename = typefaceFile.getFileName();
                        result = FontInstaller.installFont(font, typefaceFilename, dest);
                    } else if (type == TypefaceFont.FONTTYPE_FONT_FILE) {
                        result = FontInstaller.installFileTo(font.getFontPath(), dest);
                    }
                    if (result != 0) {
                        break;
                    }
                }
                if (result == 0) {
                    FontInstaller.applyPermissions(destFontPath);
                    return applyFontFile(DeviceCheck.isFlipFontDevice() ? destFontPath + "#" + font.getName() : destFontPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = 3;
            }
            return result;
        } finally {
        }
    }

    public int applyDefaultFont() {
        FontInstaller.deleteFile(getFontDirectory() + "/*");
        int result = 0;
        try {
            result = applyFontFile(getSystemFontName());
        } catch (Exception e) {
            e.printStackTrace();
            result = 3;
        }
        return result;
    }

    public int applyFontFile(String filePath) {
        String fontName = getFontName();
        String[] filePaths = filePath.split("#");
        if (!TextUtils.isEmpty(fontName) && fontName.equals(filePaths[0])) {
            return 0;
        } else {
            try {
                ShellExecutor.writeConfig(getFontNameFromJni(), filePath);
                int result = ShellExecutor.installFontFile(filePath, getSystemFontPath());
                if (result == 0) {
                    ShellExecutor.runCommands(true, new String[]{"chown system.system " + "\"" + getSystemFontPath() + "\""});//change owner
                }
                return result;
            } catch (IOException e) {
                return 3;
            }
        }
    }

    private void showRestoreDialog() {
        DialogBuilder builder = DialogBuilder.create((Context) activity)
                .setTitle(activity.getString(R.string.msg_restore_title))
                .setContent(activity.getString(R.string.msg_restore_summary));
        builder.setPositiveListener(new DialogBuilder.PositiveListener() {
            @Override
            public void onPositive(int which) {
                applyWithProgress(1);
            }
        });
        builder.setNegativeListener(new DialogBuilder.NegativeListener() {
            @Override
            public void onNegative(int which) {
            }
        });
        builder.showDialog(fragmentManager, "showRestore");
    }

    public void applyFontWithCheck() {
        boolean isDonateEnabled = App.getInstance().isDonateEnabled();
        boolean isDonated = App.getInstance().isDonated();
        boolean isGpInstalled = MarketLauncher.isGooglePlayInstalled(activity);
        boolean isFullBuild = MarketLauncher.isFullGoogleBuild(activity);
        boolean canUninstall = !TextUtils.isEmpty(font.getFontPackageName());

        if (isDonated || canUninstall) {
            showCreateApkDialog();
        } else if (isDonateEnabled && isFullBuild) {
            DialogBuilder.showDonate(activity, fragmentManager);
        } else {
            showCreateApkDialog();
        }
    }

    private void applyInstalledFont() {
        int fontType = font.getType();
        boolean isSamsungSignFixed = SettingsStore.getInstance().isSamsungSignFixed();
        if (isSamsungSignFixed) {
            showCustomInstallDialog();
        } else if (fontType == TypefaceFont.FONTTYPE_LOCALAPK && !font.isInstalled()) {
            showLocalInstallDialog();
        } else {
            showCustomInstallDialog();
        }
    }

    private void applyCustomFontOrInit() {
        String fontName = getFontName();
        boolean isApplied = !TextUtils.isEmpty(fontName) && !fontName.equals(getSystemFontName()) && !fontName.equals("default");
        if (isApplied) {
            applyFontNow();
        } else {
            showSamsungInitDialog();
        }
    }

    public void restartSystemUi(Context context) {
        Object activityManagerObj = SystemHelper.getActivityManagerDefault();
        Configuration mConfiguration = (Configuration) SystemHelper.getConfiguration(activityManagerObj);
        // Change the FlipFont attribute value
        int flipFont = 0;
        int r = new Random(System.currentTimeMillis()).nextInt(10001);
        flipFont += r;
        SystemHelper.setFlipFont(mConfiguration, flipFont);
        // Update the configuration
        SystemHelper.updateConfiguration(context, activityManagerObj, mConfiguration);
        SystemHelper.killOtherApps(context);//kill other apps
        // Stop itself
        System.exit(0);
    }

    public void createCustomApk(final boolean autoApply) {
        showProgressDialog();
        AsyncJob.doInBackground(new AsyncJob.OnBackgroundJob() {
            @Override
            public void doOnBackground() {
                boolean installed = FontApkBuilder.installFont(activity, font);
                if (installed && !autoApply) {
                    String destPath = getCustomApkPath();
                    installed = DownloadFiles.copyFile(AppPaths.customApkPath, destPath);
                }
                final boolean result = installed;
                AsyncJob.doOnMainThread(new AsyncJob.OnMainThreadJob() {
                    @Override
                    public void doInUIThread() {
                        dismissProgressDialog();
                        if (autoApply) {
                            if (result) {
                                applyCustomFont();
                            } else {
                                applyCustomFontOrInit();
                            }
                        } else {
                            showShareApkDialog(result);
                        }
                    }
                });
            }
        });
    }

    public void applyLocalInstallFont(final boolean withProgress) {
        if (withProgress) {
            showProgressDialog();
        }
        AsyncJob.doInBackground(new AsyncJob.OnBackgroundJob() {
            @Override
            public void doOnBackground() {
                ApkInstaller apkManager = new ApkInstaller(activity);
                boolean installed;
                if (FontUtils.isPackageEnabled(activity, font.getFontPackageName())) {
                    installed = ApkInstaller.removePackage(activity, font.getFontPackageName());
                } else {
                    installed = ApkInstaller.installFromPath(font.getFontPath());
                    if (!installed) {
                        installed = ApkInstaller.installFromPathAlt(font.getFontPath());
                    }
                }
                final boolean result = installed;
                AsyncJob.doOnMainThread(new AsyncJob.OnMainThreadJob() {
                    @Override
                    public void doInUIThread() {
                        if (withProgress) {
                            dismissProgressDialog();
                        }
                        if (result) {
                            applyInstalledFontDialog();
                        } else if (FontUtils.isPackageEnabled(activity, font.getFontPackageName())) {
                            showUninstallDialog(font.getFontPackageName());
                        } else {
                            applyCustomFontOrInit();
                        }
                    }
                });
            }
        });
    }

    //导入APK应用字体
    public void applyInstalledFontDialog() {
        SettingsStore.getInstance(App.getInstance()).incrementApplyCount();
        if (font.isInstalled()) {
            showFlipFontInstalled(activity);
        } else if (FontUtils.isPackageInstalled(activity, font.getFontPath())) {
            showFlipFontInstalled(activity);
        } else if (!FontUtils.canInstallUnknownApps(activity)) {
            showUnknownSourcesDialog();
        } else {
            FontUtils.installApk(activity, 1, font.getFontPath());
        }
    }

    //应用字体包[储存在SD中apk字体]
    public void applyCustomFont() {
        SettingsStore.getInstance(App.getInstance()).incrementApplyCount();
        if (!FontUtils.canInstallUnknownApps(activity)) {
            showUnknownSourcesDialog();
        } else {
            String packageName = ThemePackager.resolvePackageName(font.getName());
            if (FontUtils.isPackageEnabled(activity, packageName)) {//如果存在包名，则删除该包名
                ApkInstaller apkManager = new ApkInstaller(activity);
                boolean result = ApkInstaller.removePackage(activity, packageName);//删除包名
                if (!result) {
                    showUninstallDialog(packageName);
                    return;
                }
            }
            //安装自定义APK
            boolean result = ApkInstaller.installApkFile(activity, AppPaths.customApkPath, packageName);
            if (!result) {
                showUninstallDialog(packageName);
            } else {//安装
                FontUtils.installApk(activity, 1, AppPaths.customApkPath);
            }
        }
    }

    public void showSamsungInitDialog() {
        String descString = activity.getString(R.string.msg_show_display_samsung_init);
        DialogBuilder builder = DialogBuilder.create((Context) activity)
                .setTitle(activity.getString(R.string.confirm_apply_title))
                .setContent(descString);
        builder.setPositiveListener(new DialogBuilder.PositiveListener() {
            @Override
            public void onPositive(int which) {
                showFlipFontInstalled(activity);
            }
        });
        builder.showDialog(fragmentManager, "showFlipFontInit");
    }

    public void showInstallDialog(boolean installLocalCustom) {
        String content;
        if (installLocalCustom) {
            content = activity.getString(R.string.confirm_apply_message, font.getName()) + " " + activity.getString(R.string.msg_show_display_installed_apk);
        } else {
            content = activity.getString(R.string.msg_show_display_installed_apk);
        }
        DialogBuilder builder = DialogBuilder.create((Context) activity)
                .setTitle(activity.getString(R.string.confirm_apply_title))
                .setContent(content);
        builder.setPositiveListener(new DialogBuilder.PositiveListener() {
            @Override
            public void onPositive(int which) {
                applyInstalledFontDialog();
            }
        });
        if (CommonUtil.isShowRootTab(activity)) {
            builder.setNeutralRes(R.string.tag_onekey_root);
            builder.setNeutralListener(new DialogBuilder.NeutralListener() {
                @Override
                public void onNeutral(int which) {
                    boolean isShow = CommonUtil.isShowRootTab(activity);
                    if (isShow) {
                        DialogBuilder.showReachMaxAppDialog(activity);
                    } else {
                        CommonUtil.launchRootMain(activity);
                    }
                }
            });
            builder.setNeutralVisible(true);
        }
        builder.showDialog(fragmentManager, "showInstall");
    }

    public void showCreateApkDialog() {
        String apkName = getCustomApkName();
        String customDir = "ifont_apk";
        String descString = activity.getString(R.string.msg_show_display_created_apk, customDir, apkName);
        DialogBuilder builder = DialogBuilder.create((Context) activity)
                .setTitle(activity.getString(R.string.confirm_apply_title))
                .setContent(descString);
        builder.setPositiveListener(new DialogBuilder.PositiveListener() {
            @Override
            public void onPositive(int which) {
                createCustomApk(false);
            }
        });
        builder.showDialog(fragmentManager, "createFlipFontCustomApk");
    }

    public String getCustomApkName() {
        return font.getName() + "(iFont).apk";
    }

    public String getCustomApkPath() {
        return AppPaths.ifontApkDir + "/" + getCustomApkName();
    }

    public void showShareApkDialog(final boolean createOk) {
        String apkName = getCustomApkName();
        String customDir = "ifont_apk";
        String descString = activity.getString(R.string.confirm_create_apk_message, customDir, apkName);
        DialogBuilder builder = DialogBuilder.create((Context) activity)
                .setTitle(activity.getString(R.string.confirm_apply_title))
                .setContent(descString);
        builder.setPositiveRes(R.string.share);
        builder.setPositiveListener(new DialogBuilder.PositiveListener() {
            @Override
            public void onPositive(int which) {
                String shareTitle = activity.getString(R.string.share_app_content) + " " + AppPaths.playStoreUrl(activity.getPackageName());
                String imagePath = getCustomApkPath();
                CommonUtil.showShareIntent(activity, shareTitle, imagePath);
            }
        });
        builder.setNeutralRes(R.string.install_app);
        builder.setNeutralListener(new DialogBuilder.NeutralListener() {
            @Override
            public void onNeutral(int which) {
                String localPath = getCustomApkPath();
                FontUtils.installApk(activity, 1, localPath);
            }
        });
        builder.setNeutralVisible(true);
        builder.showDialog(fragmentManager, "showFlipFontCustomApkResult");
    }

    public void showCustomInstallDialog() {
        String descString = activity.getString(R.string.msg_show_display_custom_installed_apk);
        DialogBuilder builder = DialogBuilder.create((Context) activity)
                .setTitle(activity.getString(R.string.confirm_apply_title))
                .setContent(descString);
        builder.setPositiveListener(new DialogBuilder.PositiveListener() {
            @Override
            public void onPositive(int which) {
                boolean isSamsungSignFixed = SettingsStore.getInstance().isSamsungSignFixed();
                if (isSamsungSignFixed) {//为三星签名修复
                    if (ThemePackager.hasLabel(font.getName())) {
                        showFlipFontInstalled(activity);//直接调用字体安装
                        return;
                    }
                } else if (font.isInstalled()) { //已经安装
                    boolean isSystemApp = FontUtils.isSystemApp(activity, font.getFontPackageName());
                    if (isSystemApp) {//是系统APP,直接调用安装字体
                        showFlipFontInstalled(activity);
                        return;
                    } else {
                        String packageName = font.getFontPackageName();
                        ApkInstaller apkManager = new ApkInstaller(activity);
                        boolean result = ApkInstaller.removePackage(activity, packageName);
                        if (result || packageName.equals("com.monotype.android.font.kapp.custom")) {//直接调用安装字体
                            showFlipFontInstalled(activity);
                            return;
                        }
                    }
                }
                boolean canInstallUnknownApps = FontUtils.canInstallUnknownApps(activity);
                if (!canInstallUnknownApps) {
                    showUnknownSourcesDialog();
                } else {
                    createCustomApk(true);
                }
            }
        });
        if (CommonUtil.isShowRootTab(activity)) {
            builder.setNeutralRes(R.string.tag_onekey_root);
            builder.setNeutralListener(new DialogBuilder.NeutralListener() {
                @Override
                public void onNeutral(int which) {
                    boolean isShow = CommonUtil.isShowRootTab(activity);
                    if (isShow) {
                        DialogBuilder.showReachMaxAppDialog(activity);
                    } else {
                        CommonUtil.launchRootMain(activity);
                    }
                }
            });
            builder.setNeutralVisible(true);
        }
        builder.showDialog(fragmentManager, "showFlipFontCustomInstall");
    }

    public void showLocalInstallDialog() {
        String descString = activity.getString(R.string.msg_show_display_installed_apk);
        DialogBuilder builder = DialogBuilder.create((Context) activity)
                .setTitle(activity.getString(R.string.confirm_apply_title))
                .setContent(descString);
        builder.setPositiveListener(new DialogBuilder.PositiveListener() {
            @Override
            public void onPositive(int which) {
                applyLocalInstallFont(true);
            }
        });
        if (CommonUtil.isShowRootTab(activity)) {
            builder.setNeutralRes(R.string.tag_onekey_root);
            builder.setNeutralListener(new DialogBuilder.NeutralListener() {
                @Override
                public void onNeutral(int which) {
                    boolean isShow = CommonUtil.isShowRootTab(activity);
                    if (isShow) {
                        DialogBuilder.showReachMaxAppDialog(activity);
                    } else {
                        CommonUtil.launchRootMain(activity);
                    }
                }
            });
            builder.setNeutralVisible(true);
        }
        builder.showDialog(fragmentManager, "showLocalInstall");
    }

    public void showUninstallDialog(final String packageName) {
        String descString = activity.getString(R.string.msg_show_font_uninstalled);
        DialogBuilder builder = DialogBuilder.create((Context) activity)
                .setTitle(activity.getString(R.string.confirm_apply_title))
                .setContent(descString);
        builder.setPositiveListener(new DialogBuilder.PositiveListener() {
            @Override
            public void onPositive(int which) {
                FontUtils.uninstallPackage(activity, packageName);
            }
        });
        builder.showDialog(fragmentManager, "showUnInstall");
    }

    public static void showFlipFontInstalled(Context context) {
        boolean result;
        if (RomInfo.isOppoRom()) {
            result = FontUtils.openOppoFontSettings(context);
        } else {
            result = FontUtils.openFontSettingsFallback(context);
        }
        if (result) {
            Toast.makeText(context, context.getString(R.string.msg_show_display_installed_apk), Toast.LENGTH_LONG).show();
        } else {
            showFlipFontFailed(context);
        }
    }

    public static void showFlipFontFailed(Context context) {
        DialogBuilder builder = DialogBuilder.create(context)
                .setTitle(context.getString(android.R.string.dialog_alert_title))
                .setContent(context.getString(R.string.msg_show_display_flipfont_failed));
        builder.setNegativeVisible(false);
        builder.showDialog();
    }

    private void showUnknownSourcesDialog() {
        DialogBuilder builder = DialogBuilder.create((Context) activity)
                .setTitle(activity.getString(android.R.string.dialog_alert_title))
                .setContent(activity.getString(R.string.install_unknown_applications));
        builder.setPositiveListener(new DialogBuilder.PositiveListener() {
            @Override
            public void onPositive(int which) {
                FontUtils.openSecuritySettings(activity);
            }
        });
        builder.setNegativeListener(new DialogBuilder.NegativeListener() {
            @Override
            public void onNegative(int which) {
            }
        });
        builder.setPositiveRes(android.R.string.ok);
        builder.setNegativeRes(android.R.string.cancel);
        builder.showDialog(fragmentManager, "appSetting");
    }

    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getString(R.string.confirm_loading_message));
            progressDialog.setCancelable(false);
        }
        try {
            progressDialog.show();
        } catch (Exception e) {
        }
    }

    private void dismissProgressDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            AppLog.logError("", "dismissDialog exception");
        }
    }
}
