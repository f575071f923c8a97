/*
 * The fully qualified parent name is required because this interface is also named d.
 */
package com.google.android.gms.b.a.b;

public interface d extends com.google.android.gms.common.data.d<d> {
}
