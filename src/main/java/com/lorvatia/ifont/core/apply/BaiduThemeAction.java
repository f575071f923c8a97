/*
 * Export action that packages the font as a .btp theme under BTP_THEME_DIR. applyFont looks for an
 * existing <name>_iFont.btp; if one exists it goes straight to onApplyDone(true), otherwise to
 * showFontSelect. isFontInstalled builds the package through BaiduThemeExporter, and onApplyDone passes
 * its result to showThemeDialog.
 */
package com.lorvatia.ifont.core.apply;

import android.support.v4.app.FragmentActivity;

import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.install.BaiduThemeExporter;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.lib.R;

import java.io.File;

public class BaiduThemeAction extends FontExportAction {

    public BaiduThemeAction(FragmentActivity activity, TypefaceFont font) {
        super(activity, font);
    }

    @Override
    public String getRebootHint() {
        return "";
    }

    @Override
    public void applyFont(boolean rooted) {
        if ((new File(FontPaths.BTP_THEME_DIR + File.separator + font.getName() + "_iFont.btp")).exists()) {
            onApplyDone(true);
        } else {
            showFontSelect();
        }
    }

    @Override
    public void showThemeDialog(boolean ret) {
        // On success it first tries to open the built .btp file and returns if that works. Any
        // exception falls through to the dialog, so the user still gets the success message and a
        // button that calls openBaiduTheme.
        if (ret) {
            String previewPath = FontPaths.BTP_THEME_DIR + File.separator + font.getName() + "_iFont.btp";
            try {
                ThemeUtils.openFile(activity, previewPath);
                return;
            } catch (Exception e) {
            }
        }
        String msg;
        if (ret) {
            msg = activity.getString(R.string.baidu_zip_success);
        } else {
            msg = activity.getString(R.string.baidu_zip_apply);
        }
        DialogBuilder dialog = DialogBuilder.create(activity)
                .setTitle(activity.getString(android.R.string.dialog_alert_title))
                .setMessage(msg);
        dialog.setPositiveCallback(new BaiduConfirmListener(this));
        dialog.setNegativeCallback(new BaiduThemeCancelListener(this));
        dialog.show(fragmentManager, "showBaiduThemeManager");
    }

    @Override
    public boolean isFontInstalled() {
        return BaiduThemeExporter.build(IFontApplication.getInstance(), font);
    }

    @Override
    public void onApplyDone(boolean ret) {
        showThemeDialog(ret);
    }
}
