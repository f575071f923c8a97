/*
 * Installs the font as theme files through FontThemeFiles and then directs the user to the theme
 * manager. Depending on the storage check, apply either uses only the display typeface's type or
 * lets the user pick types in showFontSelect; both paths end in showApplyConfirm and ApplyTask.
 */
package com.lorvatia.ifont.core.apply;

import android.support.v4.app.FragmentActivity;

import com.lorvatia.ifont.App;
import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.install.FontThemeFiles;
import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.core.util.FontUtils;
import com.lorvatia.ifont.lib.R;

public class MiuiApplier extends ThemeApply {
    public MiuiApplier(FragmentActivity activity, TypefaceFont font) {
        super(activity, font);
    }

    @Override
    public void applyFont(boolean isExport) {
        // With legacy storage, only the display typeface's type is used; otherwise the user
        // chooses among the font's types.
        if (FontThemeFiles.isLegacyStorage()) {
            prepareSelection();
        } else {
            showFontSelect();
        }
    }

    @Override
    public void showResult(boolean forReal) {
        String message;
        // true, after a successful apply, shows the success text; false, after a restore, shows
        // the apply instructions.
        if (forReal) {
            message = activity.getString(R.string.miui_zip_success);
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
                    FontUtils.openThemeManager(activity);
                } catch (Exception e) {
                }
            }
        });
        zBuilder.setNegativeListener(new DialogBuilder.NegativeListener() {
            @Override
            public void onNegative(int which) {
            }
        });
        zBuilder.showDialog(fragmentManager, "showMIUIThemeManager");
    }

    @Override
    public void onApplyResult(boolean forReal) {
        showResult(forReal);
    }

    @Override
    public String getExtraMessage() {
        // The limitation note reaches the user only when color font is not active and the
        // auto-reboot preference is on, since BaseApply appends the extra message only in that
        // case.
        if (CommonUtil.isColorFontActived()) {
            return "";
        } else {
            return activity.getString(R.string.msg_show_display_xiaomi_limit);
        }
    }

    @Override
    public boolean isSupported2() {
        // Its result becomes ApplyTask's code 0 on true or 1 on false.
        return FontThemeFiles.installFont(App.getContext(), font);
    }
}
