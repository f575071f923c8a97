/*
 * Base for the font events; value holds the int type code that each subclass sets.
 */
package com.lorvatia.ifont.event;

public class BaseEvent {
    public int value;
}
