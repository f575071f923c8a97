/*
 * Declares empty interface c extending common.data.d with c as argument.
 */
package com.google.android.gms.b.a.b;

public interface c extends com.google.android.gms.common.data.d<c> {
}
