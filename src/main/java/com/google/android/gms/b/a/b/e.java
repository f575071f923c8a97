/*
 * Declares empty interface e extending common.data.d with e as argument.
 */
package com.google.android.gms.b.a.b;

public interface e extends com.google.android.gms.common.data.d<e> {
}
