/*
 * Root-based font applier that also holds the static space checks its subclasses reuse. With root,
 * applyFont first runs checkSpace against /system/fonts; when space is short, that shows a warning
 * and stops. Otherwise it either asks for confirmation through showApplyConfirm, whose positive
 * button launches ApplyFontTask, or goes straight to showFontSelect. revertFont with root goes to
 * showRestoreDialog. Without root, both paths only show the root dialog, and onApplyDone always
 * offers a reboot.
 */
package com.lorvatia.ifont.core.apply;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.lorvatia.download.util.DownloadUtils;
import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.FontTypeChecker;
import com.lorvatia.ifont.core.util.RebootDialogs;
import com.lorvatia.ifont.core.util.RomDetector;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.preference.SettingsStore;

public class ApplyFontAction extends FontApplier {

    public ApplyFontAction(FragmentActivity activity, TypefaceFont font) {
        super(activity, font);
    }

    /**
     * Adds a hint line for each theme-manager ROM whose font_change_mode preference differs from
     * the value tested for it: 3 for hasAndroidThemeManager, 5 for hasHuaweiThemeManager. Both
     * lines can appear. The negative button is relabelled title_setting and calls launchSetting;
     * the positive button does nothing.
     */
    public static void showSpaceWarning(final FragmentActivity activity, String msg) {
        if (RomDetector.getDefault().hasAndroidThemeManager() &&
                SettingsStore.getInstance(IFontApplication.getInstance()).getIntPref(
                        activity.getString(R.string.pref_font_change_mode),
                        activity.getString(R.string.pref_font_change_mode_default)) != 3) {
            msg += "\n" + activity.getString(R.string.miui_mode_setting);
        }
        if (RomDetector.getDefault().hasHuaweiThemeManager() &&
                SettingsStore.getInstance(IFontApplication.getInstance()).getIntPref(
                        activity.getString(R.string.pref_font_change_mode),
                        activity.getString(R.string.pref_font_change_mode_default)) != 5) {
            msg += "\n" + activity.getString(R.string.huawei_mode_setting);
        }
        DialogBuilder dialog = DialogBuilder.create(activity)
                .setTitle(activity.getString(android.R.string.dialog_alert_title))
                .setMessage(msg);
        dialog.setPositiveCallback(new NoOpOkListener());
        dialog.setNegativeCallback(new LaunchSettingListener(activity));
        dialog.setNegativeText(R.string.title_setting);
        dialog.show(activity.getSupportFragmentManager(), "showFreeDataFail");
    }

    /**
     * Reads config_min_free as megabytes. For example, 20 gives 20 * 1024 * 1024 = 20971520 bytes,
     * and free space at the path must be strictly greater than that.
     */
    public static boolean hasFreeSpace(Context context, String where) {
        final long min_free = context.getResources().getInteger(
                R.integer.config_min_free) * 1024 * 1024;
        long free = ThemeUtils.getAvailableSpace(where);
        return free > (float) min_free;
    }

    /**
     * A null font passes without any check. Otherwise it returns false and shows the space warning
     * when free space is not strictly greater than the font size times the font_space_limit
     * preference. For example, a 4 MB font with limit 1.5 needs more than 6 MB free.
     */
    public static boolean checkSpace(final FragmentActivity activity, final TypefaceFont font, final String path) {
        boolean dest = true;
        if (font == null) {
            dest = true;
        } else {
            // check if has free space
            long fileSize = ThemeUtils.getFontSize(activity, font);
            long fontSize = ThemeUtils.getSystemFontSize(activity, font);

            long freeSize = ThemeUtils.getAvailableSpace(path);
            // Only targets starting with /system/fonts add the size of the system font being
            // replaced to the free space.
            if (path.indexOf("/system/fonts") == 0) {
                freeSize += fontSize;
            }
            SettingsStore store = SettingsStore.getInstance(IFontApplication.getInstance());
            float spaceLimit = store.getFloatPref(activity.getString(R.string.pref_font_space_limit),
                    activity.getString(R.string.pref_font_space_limit_default));
            if (freeSize > fileSize * spaceLimit) {
                dest = true;
            } else {
                dest = false;
            }
            if (!dest) {
                showSpaceWarning(activity, activity.getString
                        (R.string.msg_set_font_error_phone_space,
                                "" + DownloadUtils.formatFileSize(activity, fileSize),
                                "" + DownloadUtils.formatFileSize(activity, freeSize),
                                "" + spaceLimit));
            }
        }
        return dest;
    }

    private void applyFont() {
        showRestoreDialog();
    }

    @Override
    public String getRebootHint() {
        // Every hint starts with a newline. HTC ROMs get an extra msg_htc line unless
        // FontTypeChecker reports the Arabic type.
        if (RomDetector.getDefault().isHtcRom() && !FontTypeChecker.isArabicType()) {
            return "\n" + activity.getString(R.string.msg_auto_reboot)
                    + "\n" + activity.getString(R.string.msg_htc);
        } else {
            return "\n" + activity.getString(R.string.msg_auto_reboot);
        }
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void applyFont(boolean rooted) {
        if (rooted) {
            if (checkSpace(activity, font, "/system/fonts")) {
                if (!hasFreeSpace(activity, "/system/fonts")) {
                    showApplyConfirm();
                } else {
                    showFontSelect();
                }
            }
        } else {
            DialogBuilder.showRootDialog(activity);
        }
    }

    @Override
    public void revertFont(boolean rooted) {
        if (rooted) {
            applyFont();
        } else {
            DialogBuilder.showRootDialog(activity);
        }
    }

    /**
     * The message shows config_min_free formatted by DownloadUtils. Confirming runs ApplyFontTask
     * on this action's font; cancelling does nothing.
     */
    public void showApplyConfirm() {
        // 确定应用.
        final long min_free = activity.getResources().getInteger(
                R.integer.config_min_free) * 1024 * 1024;
        long free = ThemeUtils.getAvailableSpace("/system/fonts");
        DialogBuilder dialog = DialogBuilder.create(activity)
                .setTitle(activity.getString(R.string.confirm_apply_title))
                .setMessage(activity.getString(R.string.confirm_export_sd_free,
                        DownloadUtils.formatFileSize(activity, min_free)));
        dialog.setPositiveCallback(new ApplyConfirmListener(this));
        dialog.setNegativeCallback(new ApplyCancelListener(this));
        dialog.show(fragmentManager, "apply");
    }

    @Override
    public void onApplyDone(boolean rooted) {
        RebootDialogs.confirmReboot(activity);
    }
}
