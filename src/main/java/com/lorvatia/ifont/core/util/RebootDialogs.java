/*
 * Decides how to finish a font change with a reboot and shows the matching confirmation dialog. It
 * chooses between a recovery reboot, an immediate reboot, a confirmed reboot and a manual-reboot
 * notice. The choice depends on the Arabic font type, the auto-reboot preference and the
 * RootTools.isAccessGiven() result. Reboot attempts that return false show the failure dialog, whether
 * they are called directly or from a dialog's positive callback.
 */
package com.lorvatia.ifont.core.util;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.core.FontTypeChecker;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.preference.SettingsStore;
import com.lorvatia.ifont.util.RootShell;

public class RebootDialogs {
    /**
     * The Arabic font type takes precedence: it always shows the recovery dialog, whatever the
     * auto-reboot preference or the RootTools result.
     */
    public static void confirmReboot(final FragmentActivity host) {
        Context context = IFontApplication.getInstance();
        boolean autoReboot =  SettingsStore.getInstance(context)
                .getBooleanPref(host.getString(R.string.pref_auto_reboot), Boolean.parseBoolean(host.getString(R.string.pref_auto_reboot_default)));
        final boolean rootAvailable = com.stericson.RootTools.RootTools.isAccessGiven();

        if (FontTypeChecker.isArabicType()) {
            showRecoveryRebootDialog(host);
        } else if (autoReboot && rootAvailable) {
            if (!RootShell.rebootDevice()) {
                showRebootFailDialog(host);
            }
        } else {
            // Without auto-reboot, a true rootAvailable gets a confirm dialog that reboots on the
            // positive button; otherwise only the manual notice is shown.
            if (rootAvailable) {
                showRebootDialog(host);
            } else {
                showManualRebootDialog(host);
            }
        }
    }

    /**
     * Informational only: the positive callback does nothing and the negative button is hidden.
     */
    public static void showManualRebootDialog(final FragmentActivity host) {
        String title   = host.getString(R.string.confirm_reboot_title);
        String message = host.getString(R.string.confirm_reboot_manual_apply_message);

        DialogBuilder builder = DialogBuilder.create(host)
                .setTitle2(title)
                .setMessage(message);
        builder.setPositiveCallback(new ManualRebootListener());

        builder.setNegativeShown(false);
        builder.show2(host.getSupportFragmentManager(), "rebootManual");
    }

    public static void showRebootDialog(final FragmentActivity host) {
        String title   = host.getString(R.string.confirm_reboot_title);
        String message = host.getString(R.string.confirm_reboot_apply_message);

        DialogBuilder builder = DialogBuilder.create(host)
                .setTitle2(title)
                .setMessage(message);
        builder.setPositiveCallback(new ApplyRebootListener(host));
        builder.setNegativeCallback(new ApplyRebootCancelListener());
        builder.show2(host.getSupportFragmentManager(), "reboot");
    }

    /**
     * The message is formatted with the file name "update_ifont.zip"; it shares the "reboot"
     * fragment tag with showRebootDialog.
     */
    public static void showRecoveryRebootDialog(final FragmentActivity host) {
        String title   = host.getString(R.string.confirm_reboot_title);
        String message = host.getString(R.string.confirm_reboot_recovery_apply_message, "update_ifont.zip");

        DialogBuilder builder = DialogBuilder.create(host)
                .setTitle2(title)
                .setMessage(message);
        builder.setPositiveCallback(new RecoveryRebootListener(host));
        builder.setNegativeCallback(new RecoveryRebootCancelListener());
        builder.show2(host.getSupportFragmentManager(), "reboot");
    }
    /**
     * The Arabic font type switches the text to the recovery failure message, matching the path
     * that leads to the recovery reboot.
     */
    public static void showRebootFailDialog(final FragmentActivity host) {
        String title   = host.getString(R.string.confirm_reboot_title);
        String message = host.getString(R.string.msg_reboot_fail);
        if (FontTypeChecker.isArabicType()) {
            message = host.getString(R.string.msg_reboot_recovery_fail);
        }

        DialogBuilder builder = DialogBuilder.create(host)
                .setTitle2(title)
                .setMessage(message);
        builder.setPositiveCallback(new RebootFailListener());

        builder.setNegativeShown(false);
        builder.show2(host.getSupportFragmentManager(), "rebootFail");
    }
}
