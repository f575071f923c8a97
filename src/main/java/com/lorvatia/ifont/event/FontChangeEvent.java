/*
 * Event carrying a TypefaceFont and a type code, with the code stored in the inherited value
 * field.
 */
package com.lorvatia.ifont.event;

import com.lorvatia.ifont.beans.TypefaceFont;

public final class FontChangeEvent extends BaseEvent {

    public final TypefaceFont font;

    public FontChangeEvent(TypefaceFont font, int type) {
        this.font = font;
        this.value = type;
    }
}
