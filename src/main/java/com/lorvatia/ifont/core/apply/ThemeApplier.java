/*
 * Applies a font through broadcasts rather than dialogs. The font file is prepared during
 * ApplyFontTask, success sends a change-font broadcast, and revert sends a reset broadcast without
 * any confirmation.
 */
package com.lorvatia.ifont.core.apply;

import android.support.v4.app.FragmentActivity;

import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.install.FontBroadcaster;

public class ThemeApplier extends FontExportAction {

    public ThemeApplier(FragmentActivity activity, TypefaceFont font) {
        super(activity, font);
    }

    @Override
    public String getRebootHint() {
        return "";
    }

    @Override
    public void applyFont(boolean needConfirm) {
        // Goes straight to confirmation with no font type choice.
        confirmApply();
    }

    @Override
    public void showThemeDialog(boolean isComplete) {
    }

    @Override
    public boolean isFontInstalled() {
        return FontBroadcaster.copyFont(IFontApplication.getInstance(), font);
    }

    @Override
    public void revertFont(boolean needConfirm) {
        FontBroadcaster.sendResetFont(activity);
    }

    @Override
    public void onApplyDone(boolean isInstall) {
        FontBroadcaster.sendChangeFont(activity, font);
    }
}
