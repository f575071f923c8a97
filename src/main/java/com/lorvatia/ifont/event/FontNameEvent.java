/*
 * Event carrying a font name, with its type code stored in the inherited value field.
 */
package com.lorvatia.ifont.event;

public final class FontNameEvent extends BaseEvent {
    public final String name;

    public FontNameEvent(String name, int type) {
        this.name = name;
        this.value = type;
    }
}
