/*
 * Action callback that uninstalls the activity's font item through ThemeUtils. When the current
 * font type is 13 it also removes the font through FontBroadcaster, and then it closes the
 * activity.
 */
package com.lorvatia.ifont.ui;

import com.lorvatia.ifont.ActionCallback;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.core.FontTypeChecker;
import com.lorvatia.ifont.core.install.FontBroadcaster;
import com.lorvatia.ifont.core.util.ThemeUtils;

class ApplyFontCallback implements ActionCallback {
    final FontViewTabActivity activity;

    ApplyFontCallback(FontViewTabActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAction(int id) {
        ThemeUtils.uninstallFont(activity, activity.fontItem);
        if (FontTypeChecker.currentFontType() == 13){
            FontBroadcaster.deleteFont(IFontApplication.getInstance(), activity.fontItem);
        }
        // Finishing comes after both removal steps, so the removal runs while the activity and its
        // fontItem are still in place.
        activity.finish();
    }
}
