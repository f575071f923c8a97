/*
 * Declares empty interface i extending common.data.d with i as argument.
 */
package com.google.android.gms.b.a.b;

public interface i extends com.google.android.gms.common.data.d<i> {
}
