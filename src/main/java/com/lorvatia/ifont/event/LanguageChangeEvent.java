/*
 * Event about the online font list of one language: state 0 fetch started, 1 checking, 2 done,
 * 3 no server list for the language.
 */
package com.lorvatia.ifont.event;

public final class LanguageChangeEvent {
    public final String language;
    public final int state;

    public LanguageChangeEvent(String language, int state) {
        this.language = language;
        this.state = state;
    }
}
