/*
 * Delivers a font as an installable APK instead of writing system files. applyFont checks whether
 * the font's kapp package is installed: if it is, it opens that package through
 * openCyanogenThemes; if not, it offers to build and install one. Building runs in CreateApkTask,
 * which calls back into showLoading, dismissLoading, applyCustomApk or showCustomApkResult.
 * applyCustomApk checks unknown sources and the com package's signature before launching the
 * installer. prepareApply and createCustomApk cover a separate path that saves a shareable copy at
 * getApkPath.
 */
package com.lorvatia.ifont.core.apply;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.install.ApkResourceEditor;
import com.lorvatia.ifont.core.pack.SignatureVerifier;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.preference.SettingsStore;
import com.lorvatia.ifont.util.AppLog;
import com.lorvatia.ifont.util.MarketLauncher;

public class FlipFontCustomApkAction extends FontApplier {
    /**
     * Created lazily by showLoading and set back to null by dismissLoading, so each show/dismiss
     * pair gets a fresh dialog.
     */
    private ProgressDialog progressDialog;

    public FlipFontCustomApkAction(final FragmentActivity activity, final TypefaceFont font) {
        super(activity, font);
    }

    /**
     * Static failure dialog used by displayFlipFont. Only the positive button is shown.
     */
    public static void showDisplayFailed(FragmentActivity activity) {
        DialogBuilder dialog = DialogBuilder.create(activity)
                .setTitle(activity.getString(android.R.string.dialog_alert_title))
                .setMessage(activity.getString(R.string.msg_show_display_flipfont_failed));
        dialog.setNegativeShown(false);
        dialog.show(activity.getSupportFragmentManager(), "displayFailed");
    }

    private void showInstallPrompt() {
        if (font.getType() == 1 && !font.isInstalled()) {
            showCustomInstall();
        } else {
            showCustomInstall();
        }
    }

    /**
     * Kapp package name for this font, checked by applyFont and opened by displayFlipFont.
     * applyCustomApk checks a separate com package name.
     */
    private String getApkPackage() {
        return ApkResourceEditor.buildKappPackageName(font.getName());
    }

    /**
     * The positive button, labelled ok, runs installApkForResult on the font's own file path with
     * 1 as the second argument. The negative button, labelled open_unknown, opens security
     * settings.
     */
    final void showUnknownSourcesDialog() {
        DialogBuilder dialog = DialogBuilder.create(activity)
                .setTitle(activity.getString(android.R.string.dialog_alert_title))
                .setMessage(activity.getString(R.string.install_unknown_applications));
        dialog.setPositiveCallback(new ApplyFlipFontListener(this));
        dialog.setNegativeCallback(new UnknownSourceCancelListener(this));
        dialog.setPositiveText(android.R.string.ok);
        dialog.setNegativeText(R.string.open_unknown);
        dialog.show(fragmentManager, "appSetting");
    }

    /**
     * Exceptions from show are swallowed. Because the dialog is not cancelable, it stays up until
     * dismissLoading runs.
     */
    final void showLoading() {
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

    /**
     * Does nothing when no dialog exists. If dismiss throws, the failure is logged and the field
     * keeps its reference.
     */
    final void dismissLoading() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception ignore) {
            AppLog.logError("", "dismissDialog exception");
        }
    }

    @Override
    public String getRebootHint() {
        return "";
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    public void displayFlipFont(FragmentActivity activity) {
        if (ThemeUtils.openCyanogenThemes(activity, getApkPackage())) {
            Toast.makeText(activity, activity.getString(R.string.msg_show_display_installed_apk),
                    Toast.LENGTH_LONG).show();
        } else {
            showDisplayFailed(activity);
        }
    }

    public void showUninstall(final String pkg) {
        String message = activity.getString(R.string.msg_show_font_uninstalled);
        DialogBuilder dialog = DialogBuilder.create(activity)
                .setTitle(activity.getString(R.string.confirm_apply_title))
                .setMessage(message);
        dialog.setPositiveCallback(new UninstallListener(this, pkg));
        dialog.show(fragmentManager, "showUnInstall");
    }

    @Override
    public void applyFont(boolean rooted) {
        final String pkg = getApkPackage();
        if (ThemeUtils.isPackageInstalled(activity, pkg)) {
            displayFlipFont(activity);
        } else {
            showInstallPrompt();
        }
    }

    @Override
    public void revertFont(boolean rooted) {
        // Reverting ignores the root flag and passes the fixed package name holo to
        // openCyanogenThemes.
        ThemeUtils.openCyanogenThemes(activity, "holo");
    }

    @Override
    public void onApplyDone(boolean rooted) {

    }

    /**
     * Counts the attempt first, then requires unknown sources. It shows the uninstall prompt in
     * two cases: the com package is installed but not Monotype-signed, or CUSTOM_APK fails
     * matchesSignature against that package. Only when both checks pass does it start the
     * installer on CUSTOM_APK with 1 as the second argument.
     */
    public void applyCustomApk() {
        SettingsStore store = SettingsStore.getInstance(IFontApplication.getInstance());
        store.incrementApplyCount();
        if (!ThemeUtils.isUnknownSourcesEnabled(activity)) {
            showUnknownSourcesDialog();
        } else {
            final String pkg = ApkResourceEditor.buildComPackageName(font.getName());
            if (ThemeUtils.isPackageInstalled(activity, pkg) && !new SignatureVerifier(activity).isPackageMonotype(activity, pkg)) {
                showUninstall(pkg);
            } else if (!SignatureVerifier.matchesSignature(activity, FontPaths.CUSTOM_APK, pkg)) {
                showUninstall(pkg);
            } else {
                ThemeUtils.installApkForResult(activity, 1, FontPaths.CUSTOM_APK);
            }
        }
    }

    /**
     * Shared by getApkPath and the created and shared messages. For example, a font named Foo
     * gives Foo(iFont).apk.
     */
    public String getApkFileName() {
        return font.getName() + "(iFont).apk";
    }

    public void showCustomApkResult(boolean ret) {
        if (!ret) {
            showDisplayFailed(activity);
            return;
        }
        final String flipFontName = getApkFileName();
        String message = activity.getString(R.string.confirm_create_apk_message,
                "ifont_apk", flipFontName);
        DialogBuilder dialog = DialogBuilder.create(activity)
                .setTitle(activity.getString(R.string.confirm_apply_title))
                .setMessage(message);
        dialog.setPositiveText(R.string.share);
        dialog.setPositiveCallback(new ShareApkListener(this, flipFontName));
        dialog.show(fragmentManager, "showFlipFontCustomApkResult");
    }

    public String getApkPath() {
        return FontPaths.IFONT_APK_DIR + "/" + getApkFileName();
    }

    /**
     * Goes straight to createCustomApk when the user has donated or the font has its own package
     * name. Otherwise the free version shows the donate fragment only when Google Play is present
     * and the region is not China or unknown; every other case also goes to createCustomApk.
     */
    public void prepareApply() {

        boolean isFree = IFontApplication.getInstance().isFreeVersion();
        boolean isDonated = IFontApplication.getInstance().isDonated();
        boolean hasZh = MarketLauncher.isGooglePlayInstalled(activity) && !ThemeUtils.isChinaOrUnknownRegion();
        boolean isDonate = !TextUtils.isEmpty(font.getFontPackageName());
        {
            if (isDonated || isDonate) {
                createCustomApk();
            } else {
                if (isFree && hasZh) {
                    DialogBuilder.showDonateFragment(activity, fragmentManager, null);
                } else {
                    createCustomApk();
                }
            }
        }
    }

    /**
     * Confirming hands off to CreateApkConfirmListener, which reuses an existing file at
     * getApkPath or starts CreateApkTask with forApply false.
     */
    public void createCustomApk() {
        final String flipFontName = getApkFileName();
        String message = activity.getString(R.string.msg_show_display_created_apk, "ifont_apk",
                flipFontName);
        DialogBuilder dialog = DialogBuilder.create(activity)
                .setTitle(activity.getString(R.string.confirm_apply_title))
                .setMessage(message);
        dialog.setPositiveCallback(new CreateApkConfirmListener(this));
        dialog.show(fragmentManager, "createFlipFontCustomApk");
    }

    /**
     * Confirming hands off to InstallApkListener, which checks unknown sources before building
     * with forApply true.
     */
    public void showCustomInstall() {
        String message = activity.getString(R.string.msg_show_display_custom_installed_apk);
        DialogBuilder dialog = DialogBuilder.create(activity)
                .setTitle(activity.getString(R.string.confirm_apply_title))
                .setMessage(message);
        dialog.setPositiveCallback(new InstallApkListener(this));
        dialog.show(fragmentManager, "showFlipFontCustomInstall");
    }
}
