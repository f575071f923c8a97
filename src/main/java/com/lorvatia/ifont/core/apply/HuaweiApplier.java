/*
 * Installs the font as a theme package through HwThemeInstaller and then offers to open the theme
 * manager. Selection, confirmation and ApplyTask come from the shared flow; ApplyTask calls
 * isSupported2 to do the install, and onApplyResult only shows the result dialog.
 */
package com.lorvatia.ifont.core.apply;

import android.support.v4.app.FragmentActivity;

import com.lorvatia.ifont.App;
import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.install.HwThemeInstaller;
import com.lorvatia.ifont.core.util.FontUtils;
import com.lorvatia.ifont.lib.R;

/**
 * Support Huawei devices
 */
public class HuaweiApplier extends ThemeApply {

    public HuaweiApplier(FragmentActivity activity, TypefaceFont font) {
        super(activity, font);
    }

    @Override
    public void showResult(boolean forReal) {
        String message;
        if (forReal) {
            message = activity.getString(R.string.huawei_zip_success);
        } else {
            message = activity.getString(R.string.huawei_zip_apply);
        }
        DialogBuilder zBuilder = DialogBuilder.create(activity)
                .setTitle(activity.getString(android.R.string.dialog_alert_title))
                .setContent(message);
        zBuilder.setPositiveListener(new DialogBuilder.PositiveListener() {
            @Override
            public void onPositive(int which) {
                try {
                    // Any failure opening the theme manager is swallowed, so the dialog simply
                    // closes.
                    FontUtils.openHuaweiThemeManager(activity);
                } catch (Exception e) {
                }
            }
        });
        zBuilder.setNegativeListener(new DialogBuilder.NegativeListener() {
            @Override
            public void onNegative(int which) {
            }
        });
        zBuilder.showDialog(fragmentManager, "showThemeManager");
    }

    @Override
    public void onApplyResult(boolean forReal) {
        showResult(forReal);
    }

    @Override
    public boolean isSupported2() {
        // Its result becomes ApplyTask's code 0 on true or 1 on false.
        return HwThemeInstaller.install(App.getContext(), font);
    }

    @Override
    public String getExtraMessage() {
        return "";
    }
}
