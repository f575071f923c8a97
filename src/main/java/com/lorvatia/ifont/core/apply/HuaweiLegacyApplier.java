/*
 * Copies the font with DefaultFontCopier and then offers to open a font manager, reusing the
 * Huawei result texts. Apply always goes through prepareSelection, confirmation and ApplyTask,
 * which calls isSupported2 to do the copy.
 */
package com.lorvatia.ifont.core.apply;

import android.support.v4.app.FragmentActivity;

import com.lorvatia.ifont.App;
import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.install.DefaultFontCopier;
import com.lorvatia.ifont.core.util.FontUtils;
import com.lorvatia.ifont.lib.R;

public class HuaweiLegacyApplier extends ThemeApply {
    public HuaweiLegacyApplier(FragmentActivity activity, TypefaceFont font) {
        super(activity, font);
    }

    @Override
    public void applyFont(boolean isExport) {
        prepareSelection();
    }

    @Override
    public void showResult(boolean forReal) {
        String message;
        // true, after a successful apply, shows the success text; false, after a restore, shows
        // the apply instructions.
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
                    // The positive button opens the Lenovo font manager through FontUtils, and any
                    // exception is printed and otherwise ignored.
                    FontUtils.openLenovoFontManager(activity);
                } catch (Exception e) {
                    e.printStackTrace();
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
        return DefaultFontCopier.copyDefaultFont(App.getContext(), font);
    }

    @Override
    public String getExtraMessage() {
        return "";
    }
}
