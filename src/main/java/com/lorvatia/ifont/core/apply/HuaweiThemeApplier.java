/*
 * Applies a font by exporting it as a theme with FontThemeBuilder rather than applying it in
 * place. applyFont ignores its flag and calls startApplyTask without asking for confirmation.
 * onApplyDone shows a dialog whose message depends on success, with RestoreErrorListener on the
 * positive button and LegacyCancelListener on the negative one.
 */
package com.lorvatia.ifont.core.apply;

import android.support.v4.app.FragmentActivity;

import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.install.FontThemeBuilder;
import com.lorvatia.ifont.lib.R;

public class HuaweiThemeApplier extends FontExportAction {

    public HuaweiThemeApplier(FragmentActivity activity, TypefaceFont font) {
        super(activity, font);
    }

    @Override
    public void applyFont(boolean ifShowConfirmDialog) {
        startApplyTask();
    }

    @Override
    public String getRebootHint() {
        return "";
    }

    @Override
    public void onApplyDone(boolean bOk) {
        showThemeDialog(bOk);
    }

    @Override
    public void showThemeDialog(boolean isDone) {
        String description;
        // Success and failure show different string resources, but both use the same buttons and
        // callbacks.
        if (isDone) {
            description = activity.getString(R.string.huawei_zip_success);
        } else {
            description = activity.getString(R.string.huawei_zip_apply);
        }


        DialogBuilder dialog = DialogBuilder.create(activity).
                setTitle2(activity.getString(android.R.string.dialog_alert_title))
                .setMessage(description);

        dialog.setPositiveCallback(new RestoreErrorListener(this));

        dialog.setNegativeCallback(new LegacyCancelListener(this));


        dialog.show2(fragmentManager, "showHuaweiThemeManager");
    }

    @Override
    public boolean isFontInstalled() {
        // Returns FontThemeBuilder's success flag; the build uses the application context rather
        // than the activity.
        return FontThemeBuilder.packFontFiles(IFontApplication.getInstance(),
                font);
    }
}
