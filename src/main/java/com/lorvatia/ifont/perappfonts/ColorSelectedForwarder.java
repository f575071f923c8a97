/*
 * Adapts ColorSelectedListener to ColorPickListener by passing on only the color and dropping the
 * index and the darkened value, so a (-1, -1, -1) reset arrives as -1.
 */
package com.lorvatia.ifont.perappfonts;

final class ColorSelectedForwarder implements ColorSelectedListener {
    final ColorPickListener callback;

    ColorSelectedForwarder(ColorPickListener callback) {
        this.callback = callback;
    }

    public void onColorSelected(int index, int presetColor, int darkColor) {
        this.callback.onColorPicked(presetColor);
    }
}
