/*
 * Result callback for FontLoadTask; its a() ignores the Boolean it receives.
 */
package com.lorvatia.ifont.fontjob;

final class IgnoreResultCallback implements com.arasthel.asyncjob.h<Boolean> {
    @Override
    public void a(Boolean result) {

    }
}
