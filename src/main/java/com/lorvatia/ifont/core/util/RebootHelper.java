/*
 * Decides how to ask for a restart after a font change and shows the matching dialog through
 * DialogBuilder. rebootWithConfirm picks a recovery-reboot dialog when
 * FontTypeDetector.matchesType6 holds. Otherwise it reboots at once when the auto-reboot
 * preference and superUser are both true. It shows a confirm dialog when only superUser is true,
 * and manual instructions when neither is. Every reboot call that returns false leads to
 * showRebootFailDialog, whose text also depends on matchesType6.
 */
package com.lorvatia.ifont.core.util;

import android.support.v4.app.FragmentActivity;

import com.lorvatia.ifont.App;
import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.core.FontTypeDetector;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.preference.SettingsStore;
import com.lorvatia.ifont.util.ShellExecutor;

public class RebootHelper {
    public static void rebootWithConfirm(final FragmentActivity activity) {
        // The preference default comes from a string resource parsed with Boolean.parseBoolean, so
        // any text other than "true" (ignoring case) means off.
        boolean autoReboot = SettingsStore.getInstance(App.getInstance())
                .getBooleanPref(activity.getString(R.string.pref_auto_reboot), Boolean.parseBoolean(activity.getString(R.string.pref_auto_reboot_default)));
        boolean superUser = com.stericson.roottools.a_2.c();
        // The matchesType6 branch overrides both the preference and superUser, so that path always
        // asks first and never reboots on its own.
        if (FontTypeDetector.matchesType6()) {
            showRecoveryRebootDialog(activity);
        } else {
            if (autoReboot && superUser) {
                // Reboots without any dialog; only a false result from ShellExecutor.rebootDevice
                // shows a message.
                boolean ret = ShellExecutor.rebootDevice();
                if (!ret) {
                    showRebootFailDialog(activity);
                }
            } else {
                if (superUser) {
                    showRebootDialog(activity);
                } else {
                    showManualRebootDialog(activity);
                }
            }
        }
    }

    /**
     * Informational only: the positive listener is empty and the negative button is hidden, so no
     * reboot is triggered from here.
     */
    public static void showManualRebootDialog(final FragmentActivity activity) {
        String title = activity.getString(R.string.confirm_reboot_title);
        String message = activity.getString(R.string.confirm_reboot_manual_apply_message);

        DialogBuilder dialogBuilder = DialogBuilder.create(activity)
                .setTitle(title).setContent(message);
        dialogBuilder.setPositiveListener(new DialogBuilder.PositiveListener() {
            @Override
            public void onPositive(int which) {
            }
        });
        dialogBuilder.setNegativeVisible(false);
        dialogBuilder.showDialog(activity.getSupportFragmentManager(), "rebootManual");
    }

    /**
     * The reboot happens only in the positive listener; the empty negative listener leaves the
     * device running.
     */
    public static void showRebootDialog(final FragmentActivity activity) {
        String title = activity.getString(R.string.confirm_reboot_title);
        String message = activity.getString(R.string.confirm_reboot_apply_message);

        DialogBuilder dialogBuilder = DialogBuilder.create(activity)
                .setTitle(title).setContent(message);
        dialogBuilder.setPositiveListener(new DialogBuilder.PositiveListener() {
            @Override
            public void onPositive(int which) {
                boolean ret = ShellExecutor.rebootDevice();
                if (!ret) {
                    showRebootFailDialog(activity);
                }
            }
        });
        dialogBuilder.setNegativeListener(new DialogBuilder.NegativeListener() {
            @Override
            public void onNegative(int which) {
            }
        });
        dialogBuilder.showDialog(activity.getSupportFragmentManager(), "reboot");
    }

    /**
     * Formats the message with "update_ifont.zip", and confirming calls
     * ShellExecutor.rebootRecovery rather than rebootDevice. It reuses the "reboot" fragment tag
     * of showRebootDialog.
     */
    public static void showRecoveryRebootDialog(final FragmentActivity activity) {
        String title = activity.getString(R.string.confirm_reboot_title);
        String message = activity.getString(R.string.confirm_reboot_recovery_apply_message, "update_ifont.zip");

        DialogBuilder dialogBuilder = DialogBuilder.create(activity)
                .setTitle(title).setContent(message);
        dialogBuilder.setPositiveListener(new DialogBuilder.PositiveListener() {
            @Override
            public void onPositive(int which) {
                boolean ret = ShellExecutor.rebootRecovery();
                if (!ret) {
                    showRebootFailDialog(activity);
                }
            }
        });
        dialogBuilder.setNegativeListener(new DialogBuilder.NegativeListener() {
            @Override
            public void onNegative(int which) {
            }
        });
        dialogBuilder.showDialog(activity.getSupportFragmentManager(), "reboot");
    }

    /**
     * Chooses the recovery failure text with the same matchesType6 test rebootWithConfirm uses, so
     * the message fits the kind of reboot that was tried.
     */
    public static void showRebootFailDialog(final FragmentActivity activity) {
        String title = activity.getString(R.string.confirm_reboot_title);
        String message = activity.getString(R.string.msg_reboot_fail);
        if (FontTypeDetector.matchesType6()) {
            message = activity.getString(R.string.msg_reboot_recovery_fail);
        }

        DialogBuilder dialogBuilder = DialogBuilder.create(activity)
                .setTitle(title).setContent(message);
        dialogBuilder.setPositiveListener(new DialogBuilder.PositiveListener() {
            @Override
            public void onPositive(int which) {
            }
        });
        dialogBuilder.setNegativeVisible(false);
        dialogBuilder.showDialog(activity.getSupportFragmentManager(), "rebootFail");
    }
}
