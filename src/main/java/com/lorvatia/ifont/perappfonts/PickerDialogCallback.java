/*
 * Callback for the picker dialog: a reports the wheel's color as read at that moment, b reports
 * -1, and c does nothing.
 */
package com.lorvatia.ifont.perappfonts;

import com.afollestad.materialdialogs.c_2;
import com.afollestad.materialdialogs.h;
import com.larswerkman.holocolorpicker.ColorPicker;

final class PickerDialogCallback extends h {
    final ColorPickListener callback;
    final ColorPicker picker;

    PickerDialogCallback(ColorPickListener callback, ColorPicker picker) {
        this.callback = callback;
        this.picker = picker;
    }

    public void a(c_2 dialog) {
        this.callback.onColorPicked(this.picker.getColor());
    }

    public void b(c_2 dialog) {
        this.callback.onColorPicked(-1);
    }

    public void c(c_2 dialog) {
    }
}
