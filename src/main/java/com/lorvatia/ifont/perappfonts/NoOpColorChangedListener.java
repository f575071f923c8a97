/*
 * Color-changed listener with an empty body, so moving the wheel reports nothing until the dialog
 * callback reads the final color.
 */
package com.lorvatia.ifont.perappfonts;

import com.larswerkman.holocolorpicker.a_2;

final class NoOpColorChangedListener implements a_2 {
    public void a(int color) {
    }
}
