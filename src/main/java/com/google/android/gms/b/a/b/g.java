/*
 * Declares empty interface g extending common.data.d with g as argument.
 */
package com.google.android.gms.b.a.b;

public interface g extends com.google.android.gms.common.data.d<g> {
}
