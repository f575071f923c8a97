/*
 * Declares empty interface f extending common.data.d with f as argument.
 */
package com.google.android.gms.b.a.b;

public interface f extends com.google.android.gms.common.data.d<f> {
}
