/*
 * Declares empty interface h extending common.data.d with h as argument.
 */
package com.google.android.gms.b.a.b;

public interface h extends com.google.android.gms.common.data.d<h> {
}
