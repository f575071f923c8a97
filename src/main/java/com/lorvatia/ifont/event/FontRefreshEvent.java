/*
 * Event pairing a name with a refresh type kept in the inherited value field.
 */
package com.lorvatia.ifont.event;

public final class FontRefreshEvent extends BaseEvent {
    public final String name;

    public FontRefreshEvent(String name, int type) {
        this.name = name;
        this.value = type;
    }
}
