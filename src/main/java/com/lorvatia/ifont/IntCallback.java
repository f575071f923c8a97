/*
 * General callback interface that receives a single int value.
 */
package com.lorvatia.ifont;

public interface IntCallback {
    void onInt(int val);
}
