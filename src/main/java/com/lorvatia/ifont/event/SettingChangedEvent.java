/*
 * Event naming the key of a setting that changed.
 */
package com.lorvatia.ifont.event;

public final class SettingChangedEvent {
    public final String key;

    public SettingChangedEvent(String key) {
        this.key = key;
    }
}
