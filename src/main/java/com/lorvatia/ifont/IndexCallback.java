/*
 * Callback with one int; SecondButtonClickListener calls it with a click's which value.
 */
package com.lorvatia.ifont;

public interface IndexCallback {

    void onIndex(int which_val);
}
