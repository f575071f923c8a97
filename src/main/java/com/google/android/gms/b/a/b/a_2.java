/*
 * Empty interface extending common.data.d with itself as type argument.
 */
package com.google.android.gms.b.a.b;

public interface a_2 extends com.google.android.gms.common.data.d<a_2> {
}
