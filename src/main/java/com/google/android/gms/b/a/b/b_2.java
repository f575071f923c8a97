/*
 * Empty interface extending common.data.d, parameterized by itself, with no members.
 */
package com.google.android.gms.b.a.b;

public interface b_2 extends com.google.android.gms.common.data.d<b_2> {
}
