/*
 * Positive callback of the font type dialog. An empty selection shows a long toast and stops;
 * otherwise the chosen types are stored on the font and the apply confirmation is shown. The list
 * is the same one FontChoiceListener rewrites.
 */
package com.lorvatia.ifont.core.apply;

import android.widget.Toast;

import com.lorvatia.ifont.ActionCallback;
import com.lorvatia.ifont.lib.R;

import java.util.List;

class ApplyFontSelectListener implements ActionCallback {
    final FontApplier applier;
    final List selectList;

    ApplyFontSelectListener(FontApplier fontApplier, List list) {
        this.applier = fontApplier;
        this.selectList = list;
    }

    @Override
    public void onAction(int which) {
        if (this.selectList.size() == 0) {
            Toast.makeText(this.applier.activity, this.applier.activity.getString(R.string.dialog_select_font_none), 1).show();
            return;
        }
        this.applier.font.setSelectList(this.selectList);
        this.applier.confirmApply();
    }
}
