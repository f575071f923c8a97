/*
 * Applies a font by exporting a theme file into the app's font storage directory and then handing
 * the user to a theme app to use it. applyFont reuses an existing export when there is one;
 * otherwise the shared BaseApply flow runs and ApplyTask calls isSupported2 to write the file with
 * FontSaver.
 */
package com.lorvatia.ifont.core.apply;

import android.support.v4.app.FragmentActivity;

import com.lorvatia.ifont.App;
import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.AppPaths;
import com.lorvatia.ifont.core.install.FontSaver;
import com.lorvatia.ifont.core.util.FontUtils;
import com.lorvatia.ifont.lib.R;

import java.io.File;

/**
 * FuntouchOS apply font
 */
public class FuntouchApplier extends ThemeApply {

    public FuntouchApplier(FragmentActivity activity, TypefaceFont font) {
        super(activity, font);
    }

    /**
     * Falls back to "sample" when no font is set, so getFileName still gives "sample_iFont.txj".
     */
    public String getFontName() {
        if (this.font != null) {
            return this.font.getName();
        }
        return "sample";
    }

    public String getFileName() {
        return getFontName() + "_iFont.txj";
    }

    @Override
    public void applyFont(boolean isExport) {
        final String fontFile = AppPaths.fontStorageDir + File.separator + getFileName();
        final boolean exists = new File(fontFile).exists();
        // An existing export skips selection, confirmation and the task entirely and goes straight
        // to the success dialog.
        if (exists) {
            onApplyResult(true);
        } else {
            prepareSelection();
        }
    }

    @Override
    public void onApplyResult(boolean showApply) {
        showResult(showApply);
    }

    @Override
    public void showResult(boolean isProgress) {
        final String message;
        // true comes from a successful apply and names the storage subfolder in the message; false
        // comes from a restore.
        if (isProgress) {
            message = activity.getString(R.string.vivo_zip_success, AppPaths.fontSubdir());
        } else {
            message = activity.getString(R.string.vivo_zip_apply);
        }
        DialogBuilder zBuilder = DialogBuilder.create(activity)
                .setTitle(activity.getString(android.R.string.dialog_alert_title))
                .setContent(message);
        zBuilder.setPositiveListener(new DialogBuilder.PositiveListener() {
            @Override
            public void onPositive(int which) {
                String fontFile = AppPaths.fontStorageDir + File.separator + getFileName();
                // Tries to open the exported file through a theme intent first, and opens the
                // theme app only when that returns false.
                boolean isThemeOpen = FontUtils.openFontThemeIntent(activity, getFontName(), fontFile);
                if (!isThemeOpen) {
                    FontUtils.openBbkTheme(activity);
                }
            }
        });
        zBuilder.setNegativeListener(new DialogBuilder.NegativeListener() {
            @Override
            public void onNegative(int which) {

            }
        });
        zBuilder.showDialog(fragmentManager, "showFuntouchThemeManager");
    }

    @Override
    public boolean isSupported2() {
        // ApplyTask turns true into result 0 and false into 1.
        return FontSaver.saveFont(App.getContext(), font);
    }

    @Override
    public String getExtraMessage() {
        return "";
    }
}
