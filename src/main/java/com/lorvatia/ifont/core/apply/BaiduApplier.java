/*
 * Applies a font by packing it into a theme file in the theme directory and handing that file to
 * the theme app. applyFont skips packing when the file already exists. Otherwise the font type
 * choice leads through ApplyFontTask, whose isFontInstalled call packs the file. Success then
 * opens the file, with an explanatory dialog as the fallback.
 */
package com.lorvatia.ifont.core.apply;

import android.support.v4.app.FragmentActivity;

import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.install.TxjPackager;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.lib.R;

import java.io.File;

public class BaiduApplier extends FontExportAction {

    public BaiduApplier(FragmentActivity activity, TypefaceFont font) {
        super(activity, font);
    }

    @Override
    public String getRebootHint() {
        // Empty, so with auto reboot on, the confirm message only gains a trailing line break.
        return "";
    }

    @Override
    public void applyFont(boolean needConfirm) {
        // The export path here and in showThemeDialog must match, since this check decides whether
        // packing is skipped.
        File export = new File(FontPaths.BTP_THEME_DIR + File.separator + font.getName() + "_iFont.txj");
        if (export.exists()) {
            onApplyDone(true);
        } else {
            showFontSelect();
        }
    }

    @Override
    public void showThemeDialog(boolean isComplete) {
        if (isComplete) {
            // A completed pack is opened directly; if that throws, the dialog below is shown
            // instead with the success text.
            String destFile = FontPaths.BTP_THEME_DIR + File.separator + font.getName() + "_iFont.txj";

            try {
                ThemeUtils.openFontFile(activity, font.getName(), destFile);
                return;
            } catch (Exception e) {

            }
        }

        String message;
        if (isComplete) {
            message = activity.getString(R.string.baidu_zip_success);
        } else {
            message = activity.getString(R.string.baidu_zip_apply);
        }

        DialogBuilder.create(activity)
                .setTitle2(activity.getString(android.R.string.dialog_alert_title))
                .setMessage(message)
                .setPositiveCallback(new BaiduOkListener(this))
                .setNegativeCallback(new BaiduCancelListener(this))
                .show2(fragmentManager, "showFuntouchThemeManager");
    }

    @Override
    public boolean isFontInstalled() {
        // The packing result becomes the task result: true gives 0 and leads to onApplyDone(true).
        return TxjPackager.packFontDirectory(IFontApplication.getInstance(), font);
    }

    @Override
    public void onApplyDone(boolean isInstall) {
        showThemeDialog(isInstall);
    }
}
