/*
 * Event naming a font list and optionally carrying its fonts. The one-argument constructor sets
 * value to 0 and leaves fonts null.
 */
package com.lorvatia.ifont.event;

import com.lorvatia.ifont.beans.TypefaceFont;

import java.util.List;

public final class FontListEvent extends BaseEvent {
    public final String name;
    public List<TypefaceFont> fonts;

    public FontListEvent(String name) {
        this.name = name;
        this.value = 0;
    }

    public FontListEvent(String name, int type, List<TypefaceFont> fonts) {
        this.name = name;
        this.value = type;
        this.fonts = fonts;
    }
}
