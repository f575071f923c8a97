/*
 * Single-value callback that receives a chosen color as an int, with -1 coming from the clear
 * paths shown.
 */
package com.lorvatia.ifont.perappfonts;

public interface ColorPickListener {
    void onColorPicked(int i);
}
