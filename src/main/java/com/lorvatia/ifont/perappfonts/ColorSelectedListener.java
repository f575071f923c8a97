/*
 * Receives a chosen swatch as its index, color and darkened color.
 */
package com.lorvatia.ifont.perappfonts;

public interface ColorSelectedListener {
    void onColorSelected(int index, int color, int darkColor);
}
