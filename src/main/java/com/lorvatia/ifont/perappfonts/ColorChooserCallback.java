/*
 * Callback for the swatch dialog: a opens the free color picker starting from the same preselected
 * color, b reports (-1, -1, -1) to the chooser's listener, and c does nothing.
 */
package com.lorvatia.ifont.perappfonts;

import com.afollestad.materialdialogs.c_2;
import com.afollestad.materialdialogs.h;

class ColorChooserCallback extends h {
    final ColorChooserDialog dialog;
    final int preselected;

    ColorChooserCallback(ColorChooserDialog dialog, int preselected) {
        this.dialog = dialog;
        this.preselected = preselected;
    }

    public void a(c_2 dialog) {
        // Whatever color is picked there goes to ResetColorCallback, which ignores it.
        ColorPickerHelper.showPicker(this.dialog.getActivity(), preselected, new ResetColorCallback(this));
    }

    public void b(c_2 dialog) {
        this.dialog.callback.onColorSelected(-1, -1, -1);
    }

    public void c(c_2 dialog) {
    }
}
