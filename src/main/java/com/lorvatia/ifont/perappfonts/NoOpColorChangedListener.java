/*
 * Color-changed listener with an empty body, so moving the wheel reports nothing until the dialog
 * callback reads the final color.
 */
package com.lorvatia.ifont.perappfonts;

import com.larswerkman.holocolorpicker.ColorPicker;

final class NoOpColorChangedListener implements ColorPicker.OnColorChangedListener {
    public void onColorChanged(int color) {
    }
}
