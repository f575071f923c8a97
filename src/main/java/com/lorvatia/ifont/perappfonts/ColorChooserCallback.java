/*
 * Callback for the swatch dialog: positive opens the free color picker from the same preselected
 * color, negative reports (-1, -1, -1) to the chooser's listener, and neutral does nothing.
 */
package com.lorvatia.ifont.perappfonts;

import com.afollestad.materialdialogs.MaterialDialog;

class ColorChooserCallback extends MaterialDialog.ButtonCallback {
    final ColorChooserDialog dialog;
    final int preselected;

    ColorChooserCallback(ColorChooserDialog dialog, int preselected) {
        this.dialog = dialog;
        this.preselected = preselected;
    }

    public void onPositive(MaterialDialog dialog) {
        // Whatever color is picked there goes to ResetColorCallback, which ignores it.
        ColorPickerHelper.showPicker(this.dialog.getActivity(), preselected, new ResetColorCallback(this));
    }

    public void onNegative(MaterialDialog dialog) {
        this.dialog.callback.onColorSelected(-1, -1, -1);
    }

    public void onNeutral(MaterialDialog dialog) {
    }
}
