/*
 * Declares an empty interface extending d with itself as type argument.
 */
package com.google.android.gms.b.a.a;

import com.google.android.gms.common.data.d;

public interface a_2 extends d<a_2> {
}
