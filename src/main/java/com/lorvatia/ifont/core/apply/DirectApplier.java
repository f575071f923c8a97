/*
 * Applies a font by copying it with FontBroadcaster and then broadcasting a font change, with no
 * result dialog at all.
 */
package com.lorvatia.ifont.core.apply;

import android.support.v4.app.FragmentActivity;

import com.lorvatia.ifont.App;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.install.FontBroadcaster;

public class DirectApplier extends ThemeApply {

    public DirectApplier(FragmentActivity activity, TypefaceFont font) {
        super(activity, font);
    }

    @Override
    public void applyFont(boolean isExport) {
        prepareSelection();
    }

    @Override
    public void restoreFont(boolean isDisable) {
        // Restore skips the backup chooser and RestoreTask, and only sends the reset broadcast.
        FontBroadcaster.sendResetFont(activity);
    }

    @Override
    public void onApplyResult(boolean showApply) {
        // The flag is ignored, so this sends the change broadcast after any successful task,
        // including a restore.
        FontBroadcaster.sendChangeFont(activity, font);
    }

    @Override
    public boolean isSupported2() {
        return FontBroadcaster.copyFont(App.getContext(), font);
    }

    @Override
    public String getExtraMessage() {
        return "";
    }

    @Override
    public void showResult(boolean isProgress) {

    }
}
