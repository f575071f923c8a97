/*
 * Declares an empty interface extending d, parameterized by itself, adding no members.
 */
package com.google.android.gms.b.a.a;

import com.google.android.gms.common.data.d;

public interface b_2 extends d<b_2> {
}
