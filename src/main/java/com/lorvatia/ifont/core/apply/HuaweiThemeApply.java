/*
 * applyTheme ignores its flag and calls the inherited applyDefault, while applyFallback forwards
 * its flag to showThemeManagerDialog. That dialog's text reports success when the flag is true and
 * asks the user to apply otherwise. Its positive button opens the theme manager through FontUtils
 * and ignores any exception, and the negative button only closes the dialog. isThemeInstalled
 * returns the outcome of the exporter's build rather than inspecting the system.
 */
package com.lorvatia.ifont.core.apply;

import android.support.v4.app.FragmentActivity;

import com.lorvatia.ifont.App;
import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.install.YunosThemeExporter;
import com.lorvatia.ifont.core.util.FontUtils;
import com.lorvatia.ifont.lib.R;

public class HuaweiThemeApply extends ThemeApply {


    public HuaweiThemeApply(FragmentActivity activity, TypefaceFont font) {
        super(activity, font);
    }

    @Override
    public String getSuffix() {
        return "";
    }

    @Override
    public void applyTheme(boolean beforeFont) {
        applyDefault();
    }

    @Override
    public void showThemeManagerDialog(boolean alreadyExist) {
        String message;

        // Both texts lead to the same positive action; only the wording depends on whether the
        // caller reports the theme as already present.
        message = alreadyExist ? activity.getString(R.string.huawei_zip_success) : activity.getString(R.string.huawei_zip_apply);

        DialogBuilder builder = DialogBuilder.create(activity)
                .setTitle(activity.getString(android.R.string.dialog_alert_title))
                .setContent(message);
        builder.setPositiveListener(new DialogBuilder.PositiveListener() {
            @Override
            public void onPositive(int which) {
                try {
                    FontUtils.openHuaweiThemeManager(activity);
                } catch (Exception e) {
                }
            }
        });
        builder.setNegativeListener(new DialogBuilder.NegativeListener() {
            @Override
            public void onNegative(int which) {
            }
        });
        builder.showDialog(fragmentManager, "showHuaweiThemeManager");
    }

    @Override
    public void applyFallback(boolean applyFallback) {
        showThemeManagerDialog(applyFallback);
    }

    @Override
    public boolean isThemeInstalled() {
        // Each call runs the exporter's build again and returns its boolean.
        return YunosThemeExporter.build(App.getInstance(), this.font);
    }
}
