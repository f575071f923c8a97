/*
 * Drives applying, installing and restoring fonts through dialogs. Public entry points such as
 * applyFont, checkAndApply and revertFont pick a dialog from the font type and the app's donation
 * and store state. Each dialog button hands control to a small listener class that calls back into
 * this object or starts a task. Font files are written under the getDataDir directory, then
 * installFontFile records the chosen path and copies it with root. The current font is read back
 * through SystemUtils keyed by getFontsDir, or from the file at getSystemDir, and progressDialog
 * is shared by showLoading and dismissLoading.
 */
package com.lorvatia.ifont.core.apply;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.lorvatia.download.util.DownloadUtils;
import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.TypefaceFile;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.FontInstaller;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.FontTypeChecker;
import com.lorvatia.ifont.core.install.ApkResourceEditor;
import com.lorvatia.ifont.core.pack.SignatureVerifier;
import com.lorvatia.ifont.core.util.RebootDialogs;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.jni.JniConstants;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.preference.SettingsStore;
import com.lorvatia.ifont.util.AdEligibility;
import com.lorvatia.ifont.util.AppLog;
import com.lorvatia.ifont.util.MarketLauncher;
import com.lorvatia.ifont.util.RootShell;
import com.lorvatia.ifont.sysutil.SystemUtils;

import java.io.File;
import java.io.IOException;
import java.util.Random;

public class FontApplier2 extends FontApplier {

    /**
     * Created lazily by showLoading and reused until dismissLoading dismisses it and sets it back
     * to null, so the next showLoading builds a fresh dialog.
     */
    private ProgressDialog progressDialog;

    public FontApplier2(FragmentActivity activity, TypefaceFont font) {
        super(activity, font);
    }

    /**
     * Clears everything under getDataDir, then installs the getDefaultFont path through
     * installFontFile; returns that method's code (0 when copied or already current), or 3 if any
     * exception escapes.
     */
    public int applyDefaultFont() {
        FontInstaller.removeRecursively(getDataDir() + "/*");
        int success;
        try {
            String path = getDefaultFont();
            success = installFontFile(path);
        } catch (Exception ex) {
            success = 3;
            ex.printStackTrace();
        }
        return success;
    }

    /**
     * Asks before removing packageName; confirming hands it to UninstallListener2, which starts
     * the system uninstall.
     */
    public void confirmUninstall(String packageName) {

        String message = activity.getString(R.string.msg_show_font_uninstalled);
        DialogBuilder.create(activity).setTitle2(activity.getString(R.string.confirm_apply_title))
                .setMessage(message)
                .setPositiveCallback(new UninstallListener2(this, packageName))
                .show2(fragmentManager, "showUnInstall");
    }

    /**
     * Shows a toast when ThemeUtils.openDisplaySettings reports success, otherwise falls back to
     * the one-button failure dialog.
     */
    public static void showDisplayStatus(FragmentActivity activity) {
        if (ThemeUtils.openDisplaySettings(activity)) {
            Toast.makeText(activity, activity.getString(R.string.msg_show_display_installed_apk), Toast.LENGTH_LONG).show();
        } else {
            showDisplayFailed(activity);
        }
    }

    /**
     * Offers to share the built APK; the message is formatted with the folder label "ifont_apk"
     * and the getApkName result, and the positive button, relabelled Share, runs
     * ShareApkListener2.
     */
    public void showCustomApkResult(boolean isInstalled) {

        String apkName = getApkName();
        String message = activity.getString(R.string.confirm_create_apk_message, "ifont_apk", apkName);
        DialogBuilder.create(activity).setTitle2(activity.getString(R.string.confirm_apply_title))
                .setMessage(message)
                .setPositiveText(R.string.share)
                .setPositiveCallback(new ShareApkListener2(this, apkName))
                .show2(fragmentManager, "showFlipFontCustomApkResult");
    }

    public static void showDisplayFailed(FragmentActivity activity) {
        DialogBuilder dialog = DialogBuilder.create(activity).setTitle2(activity.getString(android.R.string.dialog_alert_title))
                .setMessage(activity.getString(R.string.msg_show_display_flipfont_failed));
        // Hiding the negative button leaves a single acknowledgement button.
        dialog.setNegativeShown(false);
        dialog.show2(activity.getSupportFragmentManager(), "displayFailed");
    }

    @Override
    public boolean isSupported() {
        // Font type 4 from FontTypeChecker is the only type this applier refuses.
        return FontTypeChecker.currentFontType() != 4;
    }

    @Override
    public void applyFont(boolean confirmRestore) {
        getDataDir();

        // A restore confirmation takes precedence; otherwise type 1 fonts skip the donation gate
        // below.
        if (confirmRestore) {
            confirmApply();
        } else if (font.getType() == 1) {
            if (AdEligibility.isG10e()) {
                showInstallPrompt();
            } else {
                showInstallConfirm(true);
            }
        } else {
            IFontApplication flipFontApplication = IFontApplication.getInstance();
            boolean isFreeAppVersion = flipFontApplication.isFreeVersion();
            boolean isDonate = flipFontApplication.isDonated();
            boolean isPlayAvailable = MarketLauncher.isGooglePlayInstalled(activity)
                    && !ThemeUtils.isChinaOrUnknownRegion();
            boolean isLocked = !TextUtils.isEmpty(font.getFontPackageName());

            // Donated users and fonts carrying a package name go straight to installing; only a
            // free build with Google Play present and a region other than China or unknown is sent
            // to the donate screen, and every other case installs as well.
            if (isDonate || isLocked) {
                showInstallPrompt();
            } else if (isFreeAppVersion && isPlayAvailable) {
                DialogBuilder.showDonateFragment(activity, fragmentManager, null);
            } else {
                showInstallPrompt();
            }
        }
    }

    /**
     * Treats a current font as installed only when it is non-empty and differs from both
     * getDefaultFont and the literal "default"; then confirmApply runs, else the init prompt is
     * shown.
     */
    final void handleCurrentFont() {

        String currentFont = getCurrentFontName();

        boolean isInstalled = !TextUtils.isEmpty(currentFont)
                && !currentFont.equals(getDefaultFont())
                && !currentFont.equals("default");

        if (isInstalled) {
            confirmApply();
        } else {
            showInitPrompt();
        }
    }

    /**
     * Returns 0 on success or when path already matches the current font, the copy code from
     * RootShell otherwise, or 3 on IOException.
     */
    public int installFontFile(String path) {
        int success = 0;
        String currentFont = getCurrentFontName();

        // The part before '#' is the font path; the file is left alone when it is already the current one.
        boolean isInstalled = false;
        String[] fontItems = path.split("#");
        if (!TextUtils.isEmpty(currentFont) && currentFont.equals(fontItems[0])) {
            isInstalled = true;
        }

        if (!isInstalled) {
            try {
                // The full path, including any "#name" suffix, is recorded before the copy, so it
                // stays set even if the copy then fails.
                RootShell.setSystemProperty(getFontsDir(), path);
                success = RootShell.copyFileAsRoot(path, getSystemDir());
                // Ownership is changed only after a successful copy (code 0).
                if (success == 0) {
                    RootShell.runWithRootFallback(new String[]{String.format("chown system.system \"%s\"", getSystemDir())});
                }
            } catch (IOException ex) {
                success = 3;
            }
        }

        return success;
    }

    public void applyCustomFont() {
        SettingsStore preferences = SettingsStore.getInstance(IFontApplication.getInstance());
        // The count is incremented before any check, so attempts that end in a dialog are counted
        // too.
        preferences.incrementApplyCount();

        if (!ThemeUtils.isUnknownSourcesEnabled(activity)) {
            showUnknownSourcesDialog();
            return;
        }
        // An installed package with the same name that is not a Monotype font has to be removed first.
        String packageName = ApkResourceEditor.buildComPackageName(font.getName());
        if (ThemeUtils.isPackageInstalled(activity, packageName)
                && !new SignatureVerifier(activity).isPackageMonotype(activity, packageName)) {
            confirmUninstall(packageName);
        } else if (!SignatureVerifier.matchesSignature(activity, FontPaths.CUSTOM_APK, packageName)) {
            confirmUninstall(packageName);
        } else {
            ThemeUtils.installApkForResult(activity, 1, FontPaths.CUSTOM_APK);
        }
    }

    public void applyInstalledFont() {
        SettingsStore preferences = SettingsStore.getInstance(IFontApplication.getInstance());
        preferences.incrementApplyCount();

        // An installed font, or an APK already present at getFontPath, only opens display
        // settings; installing needs unknown sources enabled and uses request code 1.
        if (font.isInstalled()) {
            showDisplayStatus(activity);
        } else {
            if (ThemeUtils.isApkInstalled(activity, font.getFontPath())) {
                showDisplayStatus(activity);
            } else {
                if (!ThemeUtils.isUnknownSourcesEnabled(activity)) {
                    showUnknownSourcesDialog();
                    return;
                }
                ThemeUtils.installApkForResult(activity, 1, font.getFontPath());
            }
        }
    }

    /**
     * Same donation gate as applyFont, but the allowed path leads to building a custom APK through
     * showCreateApkPrompt.
     */
    public void checkAndApply() {
        IFontApplication flipFontApplication = IFontApplication.getInstance();
        boolean isFreeAppVersion = flipFontApplication.isFreeVersion();
        boolean isDonate = flipFontApplication.isDonated();
        boolean isPlayAvailable = MarketLauncher.isGooglePlayInstalled(activity)
                && !ThemeUtils.isChinaOrUnknownRegion();
        boolean isLocked = !TextUtils.isEmpty(font.getFontPackageName());

        if (isDonate || isLocked) {
            showCreateApkPrompt();
        } else if (isFreeAppVersion && isPlayAvailable) {
            DialogBuilder.showDonateFragment(activity, fragmentManager, null);
        } else {
            showCreateApkPrompt();
        }
    }

    @Override
    public void onApplyDone(boolean isNormal) {
        // The branch depends on RootTools.isAccessGiven(): when it returns true the app
        // restarts in place through restartApplication, otherwise the user is asked to reboot.
        if (com.stericson.RootTools.RootTools.isAccessGiven()) {
            restartApplication(activity);
        } else {
            RebootDialogs.confirmReboot(activity);
        }
    }

    /**
     * Fetches the current configuration through SystemUtils, stamps it with a random value, pushes
     * it back, stops other apps and ends this process, so nothing after System.exit runs.
     */
    public static void restartApplication(Context context) {
        Object activityManager = SystemUtils.getActivityManagerNative();
        Configuration config = (Configuration) SystemUtils.getConfiguration(activityManager);
        Random random = new Random(System.currentTimeMillis());
        // nextInt(10001) gives 0 to 10000 inclusive, so successive calls are likely, not certain,
        // to differ.
        int flipFont = random.nextInt(10001);
        SystemUtils.setFlipFont(config, flipFont);
        SystemUtils.updateConfiguration(context, activityManager, config);
        SystemUtils.forceStopOtherApps(context);
        System.exit(0);
    }

    /**
     * Its confirm button only opens display settings through ShowDisplayFailedListener.
     */
    public void showInitPrompt() {
        String message = activity.getString(R.string.msg_show_display_samsung_init);

        DialogBuilder.create(activity).setTitle2(activity.getString(R.string.confirm_apply_title))
                .setMessage(message)
                .setPositiveCallback(new ShowDisplayFailedListener(this))
                .show2(fragmentManager, "showFlipFontInit");
    }

    final void showLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getString(R.string.confirm_loading_message));
            progressDialog.setCancelable(false);
        }
        // Any exception from show is swallowed and the dialog stays referenced.
        try {
            progressDialog.show();
        } catch (Exception ex) {
        }
    }

    public void showCustomInstallPrompt() {

        String message = activity.getString(R.string.msg_show_display_custom_installed_apk);

        DialogBuilder.create(activity).setTitle2(activity.getString(R.string.confirm_apply_title))
                .setMessage(message)
                .setPositiveCallback(new CustomInstallListener(this))
                .show2(fragmentManager, "showFlipFontCustomInstall");
    }

    /**
     * With applyStatus the confirm message is prefixed with the font name; confirming runs
     * applyInstalledFont through ApplyFontPathListener.
     */
    public void showInstallConfirm(boolean applyStatus) {
        String message;
        if (applyStatus) {
            message = activity.getString(R.string.confirm_apply_message, font.getName()) + " "
                    + activity.getString(R.string.msg_show_display_installed_apk);
        } else {
            message = activity.getString(R.string.msg_show_display_installed_apk);
        }
        DialogBuilder.create(activity).setTitle2(activity.getString(R.string.confirm_apply_title))
                .setMessage(message)
                .setPositiveCallback(new ApplyFontPathListener(this))
                .show2(fragmentManager, "showInstall");

    }

    /**
     * Example: a typeface filename of "Foo" gives the getDataDir value followed by "/Foo";
     * installFonts uses this as the folder for each sans file.
     */
    public String getTypefacePath() {
        return getDataDir() + File.separator + font.getTypefaceFilename();
    }

    /**
     * Returns -1 when no file is handled or the type is not 1, 2 or 3, and otherwise the code of
     * the first file that fails, or 0, then that of installFontFile; exceptions are printed and keep the
     * last value.
     */
    public int installFonts() {
        int success = -1;
        try {
            FontInstaller.removeRecursively(getDataDir() + "/*");
            String typefacePath = getTypefacePath();
            int fontType = this.font.getType();
            String sansDroidFont;
            // Each sans font is written to typefacePath/droidName: type 2 reads fileName inside
            // the font folder, type 1 extracts from the font source, and type 3 treats getFontPath
            // as one file and copies it, falling back to FontInstaller.installFont when the copy
            // fails.
            for (TypefaceFile file : this.font.getSansFonts()) {
                sansDroidFont = typefacePath + File.separator + file.getDroidName();
                if (this.font.getType() == 2) {
                    success = FontInstaller.installFont(this.font.getFontPath() + File.separator + file.getFileName(), sansDroidFont);
                } else if (fontType == 1) {
                    success = FontInstaller.installFontFromSource(this.font, file.getFileName(), sansDroidFont);
                } else if (fontType == 3) {
                    boolean isCopied = DownloadUtils.copyFile(this.font.getFontPath(), sansDroidFont);
                    if (!isCopied) {
                        success = FontInstaller.installFont(this.font.getFontPath(), sansDroidFont);
                    } else {
                        success = 0;
                    }
                }
                if (success != 0) {
                    break;
                }
            }

            // Only a final result of 0 prepares the folder and hands it on; when AdEligibility.isG10e()
            // is true, "#" plus the font name is appended, which installFontFile and
            // getCurrentFontName cut off again when comparing.
            if (success == 0) {
                FontInstaller.chmodDefault(typefacePath);
                if (AdEligibility.isG10e()) {
                    typefacePath += "#" + this.font.getName();
                }
                success = installFontFile(typefacePath);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return success;
    }

    /**
     * The four directory and file getters return the JniConstants values as they are, with no
     * caching.
     */
    public String getDataDir() {
        return JniConstants.r();
    }

    public String getSystemDir() {
        return JniConstants.s();
    }

    public String getFontsDir() {
        return JniConstants.q();
    }

    public String getDefaultFont() {
        return JniConstants.t();
    }

    @Override
    public String getRebootHint() {
        return "";
    }

    /**
     * Reads the current font through SystemUtils.getSystemPropertyShell keyed by getFontsDir; an
     * empty result or "empty" falls back to the trimmed contents of the getSystemDir file. Only
     * the part before the first "#" is returned, so "A#B" becomes "A".
     */
    public String getCurrentFontName() {
        String font = SystemUtils.getSystemPropertyShell(getFontsDir());
        if (TextUtils.isEmpty(font) || font.equals("empty")) {
            try {
                font = DownloadUtils.readTextFile(getSystemDir());
                if (!TextUtils.isEmpty(font)) {
                    font = font.trim();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        font = font.split("#")[0].trim();
        return font;
    }

    /**
     * Example: a font named Foo gives "Foo(iFont).apk", which getApkPath places under
     * FontPaths.IFONT_APK_DIR.
     */
    public String getApkName() {
        return font.getName() + "(iFont).apk";
    }

    public String getApkPath() {
        return FontPaths.IFONT_APK_DIR + "/" + getApkName();
    }

    public void showCreateApkPrompt() {
        String apkName = getApkName();

        String message = activity.getString(R.string.msg_show_display_created_apk, "ifont_apk", apkName);

        DialogBuilder.create(activity).setTitle2(activity.getString(R.string.confirm_apply_title))
                .setMessage(message)
                .setPositiveCallback(new CreateApkListener(this))
                .show2(fragmentManager, "createFlipFontCustomApk");

    }

    public void showLocalInstallPrompt() {
        String message = activity.getString(R.string.msg_show_display_installed_apk);

        DialogBuilder.create(activity).setTitle2(activity.getString(R.string.confirm_apply_title))
                .setMessage(message)
                .setPositiveCallback(new LocalInstallListener(this))
                .show2(fragmentManager, "showLocalInstall");
    }


    /**
     * Type 1 fonts not yet installed go through LocalInstallListener and CheckFontTask; everything
     * else goes through CustomInstallListener.
     */
    private void showInstallPrompt() {
        if (font.getType() == 1 && !font.isInstalled()) {
            showLocalInstallPrompt();
        } else {
            showCustomInstallPrompt();
        }
    }

    /**
     * OK retries installing getFontPath through ReapplyListener, and the negative button opens
     * security settings through OpenSettingsListener.
     */
    final void showUnknownSourcesDialog() {
        DialogBuilder.create(activity).setTitle2(activity.getString(android.R.string.dialog_alert_title))
                .setMessage(activity.getString(R.string.install_unknown_applications))
                .setPositiveCallback(new ReapplyListener(this))
                .setNegativeCallback(new OpenSettingsListener(this))
                .setPositiveText(android.R.string.ok)
                .setNegativeText(R.string.open_unknown)
                .show2(fragmentManager, "appSetting");
    }

    /**
     * Does nothing when no dialog is held; a failed dismiss is logged and leaves the reference
     * set.
     */
    final void dismissLoading() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception ex) {
            AppLog.logError("", "dismissDialog exception");
        }
    }

    /**
     * Confirming runs RestoreFontTask through StartTaskListener; cancelling uses NoopListener,
     * leaving the font unchanged.
     */
    private void showRestoreDialog2() {
        DialogBuilder.create(activity).setTitle2(activity.getString(R.string.msg_restore_title))
                .setMessage(activity.getString(R.string.msg_restore_summary))
                .setPositiveCallback(new StartTaskListener(this))
                .setNegativeCallback(new NoopListener(this))
                .show2(fragmentManager, "showRestore");
    }

    @Override
    public void revertFont(boolean confirm) {
        // Without confirmation nothing is restored here; the display settings are opened instead.
        if (confirm) {
            showRestoreDialog2();
        } else {
            showDisplayStatus(activity);
        }
    }
}
