/*
 * Callback for the picker dialog: positive reports the wheel's color as read at that moment,
 * negative reports -1, and neutral does nothing.
 */
package com.lorvatia.ifont.perappfonts;

import com.afollestad.materialdialogs.MaterialDialog;
import com.larswerkman.holocolorpicker.ColorPicker;

final class PickerDialogCallback extends MaterialDialog.ButtonCallback {
    final ColorPickListener callback;
    final ColorPicker picker;

    PickerDialogCallback(ColorPickListener callback, ColorPicker picker) {
        this.callback = callback;
        this.picker = picker;
    }

    public void onPositive(MaterialDialog dialog) {
        this.callback.onColorPicked(this.picker.getColor());
    }

    public void onNegative(MaterialDialog dialog) {
        this.callback.onColorPicked(-1);
    }

    public void onNeutral(MaterialDialog dialog) {
    }
}
