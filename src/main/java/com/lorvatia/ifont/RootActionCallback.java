/*
 * Callback with one int; ThirdButtonClickListener calls it with a click's which value.
 */
package com.lorvatia.ifont;

public interface RootActionCallback {

    void onRootAction(int which_val);
}
