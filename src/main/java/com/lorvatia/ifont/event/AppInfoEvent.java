/*
 * Event about the fetch of a recommended-app list, keyed by the list's name: state 0 started, 2 done.
 */
package com.lorvatia.ifont.event;

public final class AppInfoEvent {
    public final String name;
    public final int state;

    public AppInfoEvent(String name, int state) {
        this.name = name;
        this.state = state;
    }
}
