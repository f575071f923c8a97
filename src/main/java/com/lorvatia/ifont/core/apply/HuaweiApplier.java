/*
 * Installs the font as a theme package through HwThemeInstaller and then offers to open the theme
 * manager. Selection, confirmation and ApplyFontTask come from the shared flow; ApplyFontTask calls
 * isFontInstalled to do the install, and onApplyDone only shows the result dialog.
 */
package com.lorvatia.ifont.core.apply;

import android.support.v4.app.FragmentActivity;

import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.install.HwThemeInstaller;
import com.lorvatia.ifont.lib.R;

/**
 * Support Huawei devices
 */
public class HuaweiApplier extends FontExportAction {

    public HuaweiApplier(FragmentActivity activity, TypefaceFont font) {
        super(activity, font);
    }

    @Override
    public void showThemeDialog(boolean forReal) {
        String message;
        if (forReal) {
            message = activity.getString(R.string.huawei_zip_success);
        } else {
            message = activity.getString(R.string.huawei_zip_apply);
        }
        DialogBuilder zBuilder = DialogBuilder.create(activity)
                .setTitle(activity.getString(android.R.string.dialog_alert_title))
                .setContent(message);
        zBuilder.setPositiveCallback(new HuaweiOkListener(this));
        zBuilder.setNegativeCallback(new HuaweiCancelListener(this));
        zBuilder.showDialog(fragmentManager, "showThemeManager");
    }

    @Override
    public void onApplyDone(boolean forReal) {
        showThemeDialog(forReal);
    }

    @Override
    public boolean isFontInstalled() {
        // Its result becomes ApplyFontTask's code 0 on true or 1 on false.
        return HwThemeInstaller.install(IFontApplication.getInstance(), font);
    }

    @Override
    public String getRebootHint() {
        return "";
    }
}
