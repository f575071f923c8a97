/*
 * Applies a font by caching its file for the theme app, then shows a dialog that leads there.
 * create picks it only for code 11 when isDefault is false. Confirmation comes directly, the
 * caching runs as isFontInstalled in ApplyFontTask, and onApplyDone passes its flag on to choose
 * the dialog text.
 */
package com.lorvatia.ifont.core.apply;

import android.support.v4.app.FragmentActivity;

import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.install.DefaultFontCopier;
import com.lorvatia.ifont.lib.R;

public class HuaweiThemeApplier2 extends FontExportAction {

    public HuaweiThemeApplier2(FragmentActivity activity, TypefaceFont font) {
        super(activity, font);
    }

    @Override
    public String getRebootHint() {
        return "";
    }

    @Override
    public void applyFont(boolean needConfirm) {
        // No font type choice is offered, so the font's select list is left as it is.
        confirmApply();
    }

    @Override
    public void showThemeDialog(boolean isApply) {

        String message;
        if (isApply) {
            message = activity.getString(R.string.huawei_zip_success);
        } else {
            message = activity.getString(R.string.huawei_zip_apply);
        }

        DialogBuilder.create(activity)
                .setTitle2(activity.getString(android.R.string.dialog_alert_title))
                .setMessage(message)
                .setPositiveCallback(new HuaweiThemeOkListener(this))
                .setNegativeCallback(new HuaweiThemeCancelListener(this))
                .show2(fragmentManager, "showThemeManager");
    }

    @Override
    public boolean isFontInstalled() {
       // A true result becomes task result 0; false becomes 1 and leads to the error dialog.
       return DefaultFontCopier.copyDefaultFont(IFontApplication.getInstance(), font);
    }

    @Override
    public void onApplyDone(boolean isInstall) {
        showThemeDialog(isInstall);
    }
}
