/*
 * Event about a preview or thumbnail download, keyed by its URL: state 0 started, 2 done, 3 failed.
 */
package com.lorvatia.ifont.event;

public final class ThumbStateEvent {
    public final String url;
    public final int state;

    public ThumbStateEvent(String url, int state) {
        this.url = url;
        this.state = state;
    }
}
