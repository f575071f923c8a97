/*
 * Event telling the online preview that the preview shown has changed.
 */
package com.lorvatia.ifont.event;

public final class PreviewChangedEvent {
}
