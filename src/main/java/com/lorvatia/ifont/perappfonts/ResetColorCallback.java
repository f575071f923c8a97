/*
 * Ignores the picked value and always reports (-1, -1, -1) to the listener of the chooser that
 * opened the picker.
 */
package com.lorvatia.ifont.perappfonts;

class ResetColorCallback implements ColorPickListener {
    final ColorChooserCallback parent;

    ResetColorCallback(ColorChooserCallback parent) {
        this.parent = parent;
    }

    public void onColorPicked(int picked) {
        parent.dialog.callback.onColorSelected(-1, -1, -1);
    }
}
