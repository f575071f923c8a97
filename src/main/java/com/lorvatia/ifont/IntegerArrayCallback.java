/*
 * Receives selected list indices; DialogMultiChoiceListener calls it with MaterialDialog's
 * choices.
 */
package com.lorvatia.ifont;

public interface IntegerArrayCallback {
    void onSelected(Integer[] integers);
}
