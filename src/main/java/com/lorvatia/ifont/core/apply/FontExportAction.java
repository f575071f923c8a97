/*
 * Base for actions that package a font instead of applying it with root. applyFont ignores the
 * root flag and calls showFontSelect, revertFont shows the theme dialog with false, and
 * isSupported is false. Subclasses supply isFontInstalled and showThemeDialog.
 */
package com.lorvatia.ifont.core.apply;

import android.support.v4.app.FragmentActivity;

import com.lorvatia.ifont.beans.TypefaceFont;

public abstract class FontExportAction extends FontApplier {

    public FontExportAction(FragmentActivity activity, TypefaceFont font) {
        super(activity, font);
    }

    @Override
    public void applyFont(boolean rooted) {
        showFontSelect();
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void revertFont(boolean rooted) {
        showThemeDialog(false);
    }

    public abstract boolean isFontInstalled();


    public abstract void showThemeDialog(boolean ret);
}
