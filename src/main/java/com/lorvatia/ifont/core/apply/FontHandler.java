/*
 * Declares the support check, apply and restore operations every applier exposes.
 */
package com.lorvatia.ifont.core.apply;

public interface FontHandler {
    boolean isSupported();

    void applyFont(boolean isExport);

    void restoreFont(boolean isDisable);
}
