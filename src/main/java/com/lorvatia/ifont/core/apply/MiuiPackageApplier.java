/*
 * Builds a theme archive with MtzPackageInstaller, which the user then applies from the theme
 * manager. applyFont goes straight to its own confirm dialog, which names the output directory and
 * archive in place of the shared message. From there the usual startApplyTask and ApplyFontTask path
 * calls isFontInstalled to build the archive, and onApplyDone shows the result dialog.
 */
package com.lorvatia.ifont.core.apply;

import android.support.v4.app.FragmentActivity;

import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.install.MtzPackageInstaller;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.lib.R;

public class MiuiPackageApplier extends FontExportAction {
    public MiuiPackageApplier(FragmentActivity activity, TypefaceFont font) {
        super(activity, font);
    }

    @Override
    public void applyFont(boolean isExport) {
        // Skips both selection dialogs, so the font's select list stays as it was before this
        // call.
        confirmApply();
    }

    @Override
    public void confirmApply() {
        // Unlike FontApplier's version, this message never depends on the auto-reboot preference,
        // and no negative listener is set.
        final String name = MtzPackageInstaller.getArchiveName(font);
        // The message is filled from the theme directory and the archive name, in that order.
        String message = activity.getString(R.string.msg_show_display_created_apk, FontPaths.MIUI_THEME_DIR, name);
        DialogBuilder zBuilder = DialogBuilder.create(activity)
                .setTitle(activity.getString(R.string.confirm_apply_title))
                .setContent(message);

        zBuilder.setPositiveListener(new DialogBuilder.PositiveListener() {
            @Override
            public void onPositive(int which) {
                startApplyTask();
            }
        });

        zBuilder.showDialog(fragmentManager, "createTheme");
    }

    @Override
    public void onApplyDone(boolean forReal) {
        showThemeDialog(forReal);
    }

    @Override
    public void showThemeDialog(boolean forReal) {
        final String message;
        // true, after a successful apply, shows the archive-created text; false, after a restore,
        // shows the apply instructions.
        if (forReal) {
            message = activity.getString(R.string.miui_zip_mtz_success);
        } else {
            message = activity.getString(R.string.miui_zip_apply);
        }
        DialogBuilder zBuilder = DialogBuilder.create(activity)
                .setTitle(activity.getString(android.R.string.dialog_alert_title))
                .setContent(message);
        zBuilder.setPositiveListener(new DialogBuilder.PositiveListener() {
            @Override
            public void onPositive(int which) {
                try {
                    // Any failure opening the theme manager is swallowed.
                    ThemeUtils.openThemeManager(activity);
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
    public boolean isFontInstalled() {
        // Its result becomes ApplyFontTask's code 0 on true or 1 on false.
        return MtzPackageInstaller.installFont(IFontApplication.getInstance(), font);
    }

    @Override
    public String getRebootHint() {
        return "";
    }
}
