/*
 * Export action that goes through a recovery flash zip rather than writing fonts directly.
 * isFontInstalled hands the font to RecoveryInstaller.installToSystem, and onApplyDone ends in a
 * reboot confirmation whatever the result. Applying goes through FontExportAction.applyFont to
 * showFontSelect. Reverting shows a restore dialog whose confirm button calls showRestoreDialog.
 */
package com.lorvatia.ifont.core.apply;

import android.support.v4.app.FragmentActivity;

import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.install.RecoveryInstaller;
import com.lorvatia.ifont.core.util.RebootDialogs;
import com.lorvatia.ifont.lib.R;

public class ZipFontAction extends FontExportAction {

    public ZipFontAction(final FragmentActivity activity, final TypefaceFont font) {
        super(activity, font);
    }

    /**
     * Same title, message and tag as the restore dialog in RestoreSystemFontAction, but confirming
     * calls showRestoreDialog instead of starting a task.
     */
    private void showRestoreConfirm() {
        DialogBuilder dialog = DialogBuilder.create(activity).setTitle(activity.getString(R.string.msg_restore_title))
                .setMessage(activity.getString(R.string.msg_restore_summary));
        dialog.setPositiveCallback(new ZipConfirmListener(this));
        dialog.setNegativeCallback(new ZipCancelListener(this));
        dialog.show(fragmentManager, "showRestore");
    }

    @Override
    public String getRebootHint() {
        // The hint names the file update_ifont.zip through the msg_create_flash_zip format string.
        return activity.getString(R.string.msg_create_flash_zip,
                "update_ifont.zip");
    }

    @Override
    public void showThemeDialog(boolean ret) {
        RebootDialogs.confirmReboot(activity);
    }

    /**
     * Overrides FontExportAction.revertFont, so the rooted flag is ignored and
     * showThemeDialog(false) is never reached from here.
     */
    @Override
    public void revertFont(boolean rooted) {
        showRestoreConfirm();
    }

    @Override
    public boolean isFontInstalled() {
        return RecoveryInstaller.installToSystem(IFontApplication.getInstance(), font);
    }

    @Override
    public void onApplyDone(boolean ret) {
        showThemeDialog(ret);
    }
}
