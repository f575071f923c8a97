/*
 * Declares empty interface j extending common.data.d with j as argument.
 */
package com.google.android.gms.b.a.b;

public interface j extends com.google.android.gms.common.data.d<j> {
}
