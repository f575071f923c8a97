/*
 * Callback with no arguments; DialogCancelListener fires it when a dialog is cancelled.
 */
package com.lorvatia.ifont;

public interface NoArgCallback {
    void onCallback();
}
