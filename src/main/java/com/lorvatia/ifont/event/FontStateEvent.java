/*
 * Event pairing a font name with a state code kept in the inherited value field.
 */
package com.lorvatia.ifont.event;

public final class FontStateEvent extends BaseEvent {
    public final String name;

    public FontStateEvent(String name, int type) {
        this.name = name;
        this.value = type;
    }
}
