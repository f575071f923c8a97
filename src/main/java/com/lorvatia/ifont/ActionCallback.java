/*
 * Callback with one int; FirstButtonClickListener calls it with a click's which value.
 */
package com.lorvatia.ifont;

public interface ActionCallback {
    void onAction(int which_val);
}
